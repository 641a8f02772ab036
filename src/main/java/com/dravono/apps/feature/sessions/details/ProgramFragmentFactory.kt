/*
 * A parcelable page factory that the carousel arguments carry inside their bundle. Item ids come
 * from applying q to each program's id, and only the page at startIndex is created as selected.
 */
package com.dravono.apps.feature.sessions.details

import android.os.Parcelable
import androidx.annotation.Keep
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.valsafen.android.internal.u00.q
import com.valsafen.android.internal.factory.m0
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ProgramFragmentFactory(
    private val programs: List<m0>,
    private  val startIndex: Int,
) : FragmentFactory<ProgramFragment>, Parcelable {
    override val count get() = programs.size
    override fun contains(itemId: Long): Boolean {
        return programs.any { q(it.id) == itemId }
    }

    override fun createFragment(index: Int): ProgramFragment{
        val isSelected = startIndex == index
        return ProgramFragment.newInstance(programs[index], isSelected)
    }

    override fun getItemId(index: Int): Long {
        // Indices outside 0 to size minus 1 return -1 instead of throwing; for example, index 3 in
        // a three-item list gives -1.
        return if (index in 0..programs.size - 1) {
            q(programs[index].id)
        } else -1
    }

    override fun remove(index: Int) {
        TODO("not implemented")
    }

}
