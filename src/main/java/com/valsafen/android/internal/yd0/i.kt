package com.valsafen.android.internal.yd0

/** The profile the onboarding's profile page takes; company and position are optional. */
class i(val firstName: String, val lastName: String, company: CharSequence?, position: CharSequence?) {
    val company = company?.toString()
    val position = position?.toString()
}
