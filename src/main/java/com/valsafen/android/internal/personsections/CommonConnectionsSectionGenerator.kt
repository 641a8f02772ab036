/*
 * Turns a page of shared connections into a titled list section for a profile. Each user is
 * converted into a content item, and the section reports the page's total count rather than the
 * number of loaded items.
 */
package com.valsafen.android.internal.personsections

import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.CommonConnectionsSection
import com.valsafen.android.internal.listsection.ListSection
import com.valsafen.android.internal.listsection.ListSectionItem
import com.valsafen.android.internal.paging.PagedData
import com.valsafen.android.internal.user.BasicUserInfo as SimpleUser
import com.valsafen.android.internal.person.UserInfoConverter
import com.valsafen.android.internal.u00.orNullIfEmpty
import javax.inject.Inject

internal class CommonConnectionsSectionGenerator @Inject constructor(
  private val simpleUserConverter: UserInfoConverter,
) {

  fun generateSection(commonConnections: PagedData<SimpleUser>): CommonConnectionsSection? =
    commonConnections.items
      .map { ListSectionItem.Content(simpleUserConverter.convert(it)) }
      .orNullIfEmpty()
      ?.let { items ->
        CommonConnectionsSection(
          ListSection(
            R.string.title_common_connections,
            items,
            commonConnections.pageInfo.totalCount,
          ),
        )
      }
}
