package com.valsafen.android.internal.z3

import androidx.compose.material.icons.Icons

/** Icons (material-icons-core) under its compiled names: a.a_2.a_3.a = Icons.AutoMirrored.Filled. */
class a {
    class a_2 {
        object a_3 {
            @JvmField
            val a: Icons.AutoMirrored.Filled = Icons.AutoMirrored.Filled
        }
    }
}
