package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo3.api.Fragment

/** fragment PageInfoBis on Core_PageInfo: the cursors of a page and whether more pages exist. */
data class PageInfoBis(
  val startCursor: String?,
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) : Fragment.Data
