/*
 * Converts the suggested-events response between JSON and the SuggestedEventsListQuery model, with
 * one adapter object per level of nesting. Data holds communities, Communities holds a list of
 * Node, each Node may hold SuggestedEvents, and SuggestedEvents holds Node1 items plus a PageInfo.
 * Each fromJson collects fields in a loop keyed by RESPONSE_NAMES and builds the model only after
 * the loop ends. Node1 and PageInfo read only __typename themselves and pass the same reader on to
 * the EventBasicInfo and PageInfoBis fragment adapters. toJson walks the same tree, writing each
 * key just before its value.
 */
package com.dravono.apps.android.coreapi.adapter

import com.dravono.apps.android.coreapi.SuggestedEventsListQuery
import com.dravono.apps.android.coreapi.fragment.EventBasicInfoImpl_ResponseAdapter
import com.dravono.apps.android.coreapi.fragment.PageInfoBisImpl_ResponseAdapter
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object SuggestedEventsListQuery_ResponseAdapter {
  object Data : b<SuggestedEventsListQuery.Data> {
    /**
     * Branch 0 in fromJson stands for the name at position 0 of this list, and every adapter below
     * keeps that same pairing between list positions and branch numbers.
     */
    val RESPONSE_NAMES: List<String> = u.k("communities")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.Data {
      var communities: SuggestedEventsListQuery.Communities? = null
      while (true) {
        // A result of 0 assigns communities and any other result ends the loop; if branch 0 runs
        // twice, the later value overwrites the earlier one.
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> communities = d.d(Communities).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If branch 0 never assigned a value, the !! operator throws NullPointerException, so a
      // response without communities cannot be read.
      return SuggestedEventsListQuery.Data(communities = communities!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.Data) {
      writer.z("communities")
      d.d(Communities).toJson(writer, customScalarAdapters, value.communities)
    }
  }

  object Communities : b<SuggestedEventsListQuery.Communities> {
    val RESPONSE_NAMES: List<String> = u.k("nodes")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.Communities {
      var nodes: List<SuggestedEventsListQuery.Node?>? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> nodes = d.a(d.b(d.d(Node))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Like communities above, nodes is required, and the !! throws NullPointerException when
      // branch 0 never ran.
      return SuggestedEventsListQuery.Communities(nodes = nodes!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.Communities) {
      writer.z("nodes")
      d.a(d.b(d.d(Node))).toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : b<SuggestedEventsListQuery.Node> {
    val RESPONSE_NAMES: List<String> = u.k("suggestedEvents")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.Node {
      var suggestedEvents: SuggestedEventsListQuery.SuggestedEvents? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> suggestedEvents = d.b(d.d(SuggestedEvents)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other levels there is no !! here, so a node for which branch 0 never runs is
      // built as Node(suggestedEvents = null) instead of failing.
      return SuggestedEventsListQuery.Node(suggestedEvents = suggestedEvents)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.Node) {
      writer.z("suggestedEvents")
      d.b(d.d(SuggestedEvents)).toJson(writer, customScalarAdapters, value.suggestedEvents)
    }
  }

  object SuggestedEvents : b<SuggestedEventsListQuery.SuggestedEvents> {
    /**
     * nodes is index 0 and pageInfo is index 1, matching the two branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = u.k("nodes", "pageInfo")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.SuggestedEvents {
      var nodes: List<SuggestedEventsListQuery.Node1>? = null
      var pageInfo: SuggestedEventsListQuery.PageInfo? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          // Branches may come in either order, because both values stay in locals until the loop
          // ends.
          0 -> nodes = d.a(d.c(Node1, true)).fromJson(reader, customScalarAdapters)
          1 -> pageInfo = d.c(PageInfo, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: missing either nodes or pageInfo makes its !! throw
      // NullPointerException.
      return SuggestedEventsListQuery.SuggestedEvents(nodes = nodes!!, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.SuggestedEvents) {
      // Keys are written as nodes and then pageInfo, the same order as RESPONSE_NAMES.
      writer.z("nodes")
      d.a(d.c(Node1, true)).toJson(writer, customScalarAdapters, value.nodes)
      writer.z("pageInfo")
      d.c(PageInfo, true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /** Reads __typename, then rewinds for the EventBasicInfo fragment on the same object. */
  object Node1 : b<SuggestedEventsListQuery.Node1> {
    val RESPONSE_NAMES: List<String> = u.k("__typename")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked explicitly, and it raises IllegalStateException with a message
      // rather than the NullPointerException that the !! checks elsewhere give.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      reader.l0()
      // No key is read for the fragment; the same reader and customScalarAdapters go straight to
      // the fragment adapter once l0 has been called.
      val eventBasicInfo = EventBasicInfoImpl_ResponseAdapter.EventBasicInfo.fromJson(reader, customScalarAdapters)
      return SuggestedEventsListQuery.Node1(__typename = __typename, eventBasicInfo = eventBasicInfo)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.Node1) {
      writer.z("__typename")
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written for the fragment: its toJson writes id, title and the rest directly
      // after __typename, at the same level.
      EventBasicInfoImpl_ResponseAdapter.EventBasicInfo.toJson(writer, customScalarAdapters, value.eventBasicInfo)
    }
  }

  /** Reads __typename, then rewinds for the PageInfoBis fragment on the same object. */
  object PageInfo : b<SuggestedEventsListQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = u.k("__typename")

    override fun fromJson(reader: f, customScalarAdapters: d0): SuggestedEventsListQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      reader.l0()
      // As in Node1, the fragment is read from the same reader after l0, and it fails on its own
      // !! checks if a paging flag is missing.
      val pageInfoBis = PageInfoBisImpl_ResponseAdapter.PageInfoBis.fromJson(reader, customScalarAdapters)
      return SuggestedEventsListQuery.PageInfo(__typename = __typename, pageInfoBis = pageInfoBis)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: SuggestedEventsListQuery.PageInfo) {
      writer.z("__typename")
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      // The four PageInfoBis keys follow __typename directly, with no key of their own.
      PageInfoBisImpl_ResponseAdapter.PageInfoBis.toJson(writer, customScalarAdapters, value.pageInfoBis)
    }
  }
}
