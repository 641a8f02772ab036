package com.valsafen.android.internal.nb0

import android.content.Context
import android.content.Intent
import com.valsafen.android.internal.h40.d as ExhibitorRelation
import com.valsafen.android.internal.program.Program

/** The screens a person's profile opens. */
interface d {
    /** Another person's profile. */
    fun U(context: Context, userId: String, firstName: String, lastName: String, profileImage: String?): Intent

    /** A one-to-one chat with a person ([chatId] when it is known). */
    fun a(context: Context, userId: String, name: String, chatId: String?): Intent

    /** A chat room with a person, in [eventId] when given, with video when [initializeVideo]. */
    fun A(context: Context, userId: String, eventId: String?, name: String?, initializeVideo: Boolean): Intent

    /** A place on a map. */
    fun P(context: Context, location: String, label: String, id: String): Intent

    /** A web page whose result the profile waits for. */
    fun m(context: Context, url: String, label: String): Intent

    /** The sessions carousel, at [index]. */
    fun c(context: Context, programs: List<Program>, index: Int): Intent

    /** The exhibitors carousel over [exhibitorIds], at [index]. */
    fun h(context: Context, relation: ExhibitorRelation, exhibitorIds: List<String>, index: Int, color: Int): Intent
}
