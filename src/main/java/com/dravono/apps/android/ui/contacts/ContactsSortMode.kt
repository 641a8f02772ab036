package com.dravono.apps.android.ui.contacts

import com.valsafen.android.internal.contactlist.Contact

/** How the contact list is ordered and sectioned; [key] is what the preferences keep. */
enum class ContactsSortMode(val key: String, val grouper: com.valsafen.android.internal.pz.b<*>) {
    FIRST_NAME("first_name", com.valsafen.android.internal.pz.b({ initial(it.name) }, { it }, { it.name })),
    LAST_NAME("last_name", com.valsafen.android.internal.pz.b({ initial(it.lastName ?: it.name) }, { it }, { (it.lastName ?: "") + " " + it.name })),
    COMPANY("company", com.valsafen.android.internal.pz.b({ it.m()?.takeIf(String::isNotBlank) ?: "" }, { it.ifEmpty { "—" } }, { it.name }));

    companion object {
        /** The mode kept under [key], or null for a key no mode has. */
        fun fromKey(key: String): ContactsSortMode? = values().firstOrNull { it.key == key }

        fun default(): ContactsSortMode = FIRST_NAME

        private fun initial(name: String): String = name.trim().take(1).uppercase().ifEmpty { "#" }
    }
}
