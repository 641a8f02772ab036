/*
 * Wraps a list section of user-info items as a person section with fixed stability 8.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.listsection.ListSection
import com.valsafen.android.internal.listsection.ListSectionItem
import com.valsafen.android.internal.people.UserInfo

data class CommonConnectionsSection(val wrapped: ListSection<ListSectionItem<UserInfo>>) : PersonSection() {

    override val stability: Int = 8
}
