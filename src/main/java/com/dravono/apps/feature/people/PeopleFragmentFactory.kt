/*
 * Supplies a carousel with one PersonFragment per user in a replaceable list. Each item id comes
 * from y.q applied to that user's id. The factory is Parcelable so it can travel in the carousel
 * arguments: writeToParcel writes the count and then each user, and createFromParcel reads them
 * back in the same order.
 */
package com.dravono.apps.feature.people

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.dravono.apps.feature.people.person.PersonFragment
import com.valsafen.android.internal.u00.y
import com.valsafen.android.internal.u60.h
import java.util.ArrayList

@Keep
class PeopleFragmentFactory(
    private var users: List<h>
) : FragmentFactory<PersonFragment>, Parcelable {

    /**
     * The list is indexed directly, so an out-of-range index throws here, unlike getItemId.
     */
    override fun createFragment(index: Int) = PersonFragment.newInstance(users[index])

    // Item ids are derived from the user ids
    override fun contains(itemId: Long) = users.any { itemId == y.q(it.id) }

    override val count get() = users.size

    /**
     * An out-of-range index returns -1L; for example, index 3 with three users gives -1L.
     */
    override fun getItemId(index: Int) =
        if (index < 0 || index > users.size - 1) -1L else y.q(users[index].id)

    /**
     * This swaps in a filtered copy, so later items shift down by one index; an out-of-range index
     * leaves the contents unchanged.
     */
    override fun remove(index: Int) {
        users = users.filterIndexed { idx, _ -> idx != index }
    }

    // Parcelable
    companion object CREATOR : Parcelable.Creator<PeopleFragmentFactory> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PeopleFragmentFactory {
            val count = parcel.readInt()
            val users = ArrayList<h?>(count)
            for (i in 0 until count) {
                // Each entry is read with this class's loader, in the order writeToParcel wrote
                // them.
                users.add(parcel.readParcelable(PeopleFragmentFactory::class.java.classLoader))
            }
            return PeopleFragmentFactory(users as List<h>)
        }

        override fun newArray(size: Int): Array<PeopleFragmentFactory?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        for (user in users) {
            parcel.writeParcelable(user, flags)
        }
    }
}
