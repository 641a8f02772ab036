/*
 * Orders tiles by comparing each tile's j().b() value with compareValues, which puts null values
 * first.
 */
package com.dravono.apps.feature.chat.video

import com.valsafen.android.internal.q80.h
import java.util.Comparator

// Orders tiles by their participant
internal class ParticipantComparator : Comparator<h> {

    override fun compare(o1: h, o2: h): Int {
        return compareValues(o1.j().b(), o2.j().b())
    }
}
