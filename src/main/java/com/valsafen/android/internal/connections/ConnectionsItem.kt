package com.valsafen.android.internal.connections

import com.valsafen.android.internal.person.BasicPersonInfo

/** A row of a people list: a person, or a placeholder while a page loads. */
sealed class ConnectionsItem {
    data class Person(val info: BasicPersonInfo) : ConnectionsItem()

    object Loading : ConnectionsItem()
}
