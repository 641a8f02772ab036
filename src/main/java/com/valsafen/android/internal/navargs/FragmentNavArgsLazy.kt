/*
 * Provides a lazy Fragment extension that reads typed navigation arguments from the fragment's
 * arguments bundle and throws when that bundle is null.
 */
package com.valsafen.android.internal.navargs

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

public inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> =
  NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }
