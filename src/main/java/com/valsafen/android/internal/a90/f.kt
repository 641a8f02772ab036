package com.valsafen.android.internal.a90

/** What the event home's list reports: a shortcut, a sponsor, the info's links, a tweet. */
interface f {
    fun E0(viewId: String)

    fun V()

    fun b1()

    fun b2()

    fun m1()

    fun E(sponsorId: String)

    fun a1(userScreenName: String, id: String)

    fun x1()
}
