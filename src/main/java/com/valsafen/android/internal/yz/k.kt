package com.valsafen.android.internal.yz

import com.dravono.apps.android.ui.me.language.LanguageFragment

/** Injects the language screen. */
interface k {
    fun d1(languageFragment: LanguageFragment)
}
