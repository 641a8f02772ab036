package com.valsafen.android.internal.profileedit

import com.valsafen.android.internal.profilepages.PageNavigator

/** An edit profile page whose previous and next buttons move the screen's pager. */
interface FieldHost {
    var pageListener: PageNavigator?
}
