/*
 * Three cases, each carrying what its screen needs: a community shortcut with its actions, an
 * event shortcut with its my-visits config and tab, and a banner ad. Because the class is sealed,
 * ProductsListFragment.handleProductListEvent matches every case with no else, and a new subclass
 * needs its own branch there.
 */
package com.dravono.apps.feature.items.list

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.valsafen.android.internal.banners.BannerAd
import com.valsafen.android.internal.shortcuts.ShortcutActionType

/** What the product list asks its screen to open. */
sealed class ProductListsEvents {
    data class CommunityShortcut(
        val communityId: String,
        val communityName: String,
        val color: Int,
        val type: ShortcutActionType,
        val actions: List<ShortcutActionType>,
    ) : ProductListsEvents()

    data class EventShortcut(
        val eventName: String,
        val eventId: String,
        val config: MyVisitsConfig,
        val tab: MyVisitTabType,
    ) : ProductListsEvents()

    data class OpenBannerAd(val ad: BannerAd) : ProductListsEvents()
}
