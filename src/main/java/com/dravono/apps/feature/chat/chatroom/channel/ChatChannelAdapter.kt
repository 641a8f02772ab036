/*
 * Maps each chat list item to a RecyclerView view type, creates the matching holder and binds the
 * item to it. getItemViewType packs an item kind into the low bits and, for items with a status, a
 * direction flag above them; onCreateViewHolder unpacks both so one holder class can build an
 * incoming or an outgoing layout. The kind constants and the when branches in the three overrides
 * must stay in step, because onBindViewHolder casts the holder by item class and a mismatch throws
 * ClassCastException.
 */
package com.dravono.apps.feature.chat.chatroom.channel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.a80.c
import com.valsafen.android.internal.a80.e
import com.valsafen.android.internal.a80.q
import com.valsafen.android.internal.a80.t
import com.valsafen.android.internal.a80.w
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.g80.c0
import com.valsafen.android.internal.g80.d
import com.valsafen.android.internal.g80.d0
import com.valsafen.android.internal.g80.f0
import com.valsafen.android.internal.g80.j
import com.valsafen.android.internal.g80.j0
import com.valsafen.android.internal.g80.k
import com.valsafen.android.internal.g80.l
import com.valsafen.android.internal.g80.p
import com.valsafen.android.internal.g80.r
import com.valsafen.android.internal.g80.x
import com.valsafen.android.internal.g80.z
import com.valsafen.android.internal.i80.l0
import com.valsafen.android.internal.i80.u
import com.valsafen.android.internal.k50.a
import com.valsafen.android.internal.m50.g

class ChatChannelAdapter(
  private val callbacks: Callbacks
) : a<d, RecyclerView.ViewHolder>() {

  // The low 16 bits of a view type hold the item kind, the bits above mark
  // whether the message is incoming or outgoing.
  private companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
    private const val VIEW_TYPE_2 = 2
    private const val VIEW_TYPE_3 = 3
    private const val VIEW_TYPE_4 = 4
    private const val VIEW_TYPE_SHIMMER = 5
    private const val VIEW_TYPE_6 = 6
    private const val VIEW_TYPE_7 = 7
    private const val VIEW_TYPE_8 = 8

    /**
     * Both flags lie above 65535, so masking strips them: 2 or 655360 = 655362, and 655362 and
     * 65535 = 2.
     */
    const val VIEW_TYPE_MASK = 65535
    const val INCOMING_FLAG = 655360
    const val OUTGOING_FLAG = 10485760
  }

  /**
   * Any status whose isIncoming() is false gets OUTGOING_FLAG; there is no third case.
   */
  private fun directionFlag(item: r): Int = if (item.isIncoming()) INCOMING_FLAG
  else OUTGOING_FLAG

  /**
   * Two p items count as the same when their ids match, or when both m() values are equal and
   * non-null; the null test keeps two items whose m() is null from matching on that alone. All
   * other pairs fall back to the base comparison.
   */
  override fun p(oldItem: d, newItem: d): Boolean {
    return if (oldItem is p && newItem is p) oldItem.id == newItem.id || oldItem.m() ==
        newItem.m() && newItem.m() != null
    else super.p(oldItem, newItem)
  }

  /** Returns the first header item at or after [position]. */
  fun findLoadingItemFrom(position: Int): k? {
    // A start at or past itemCount gives an empty range and null; getOrNull returns null instead
    // of throwing if x() is shorter than itemCount.
    for (i in position until itemCount) {
      val item = x().getOrNull(i)
      if (item is k) return item
    }

    return null
  }

  override fun getItemViewType(position: Int): Int {
    val item = x()[position]
    // An f0 whose status is incoming gets 1 or 655360 = 655361; k, c0 and d0 carry no flag, so
    // their types are just 0, 5 and 8. With no else branch, this when expression must cover every
    // subtype of d, so a new subtype forces a new branch here.
    val viewType =
        when (item) {
        is k -> VIEW_TYPE_HEADER
        is c0 -> VIEW_TYPE_SHIMMER
        is f0 -> VIEW_TYPE_ITEM or directionFlag(item.status)
        is l -> VIEW_TYPE_2 or directionFlag(item.status)
        is j -> VIEW_TYPE_3 or directionFlag(item.status)
        is j0 -> VIEW_TYPE_4 or directionFlag(item.status)
        is z -> VIEW_TYPE_6 or directionFlag(item.status)
        is x -> VIEW_TYPE_7 or directionFlag(item.status)
        is d0 -> VIEW_TYPE_8
    }

    return viewType
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = x()[position]) {
      is k -> {
        (holder as g).c0(item.a())
      }
      is c0 -> {
        (holder as com.valsafen.android.internal.k50.j).c0()
      }
      is f0 -> {
        (holder as com.valsafen.android.internal.a80.x).d0(item, u())
      }
      is l -> {
        (holder as e).d0(item, u())
      }
      is j0 -> {
        (holder as com.valsafen.android.internal.a80.z).d0(item, u())
      }
      is j -> {
        (holder as c).d0(item, u())
      }
      is z -> {
        (holder as t).d0(item, u())
      }
      is x -> {
        (holder as q).d0(item, u())
      }
      is d0 -> {
        (holder as w).c0(item)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The kind picks the factory below; the unmasked value is kept only for the error message.
    val masked = viewType and VIEW_TYPE_MASK
    // The two flags share no bits, so an outgoing type such as 10485761 gives 0 here and reads as
    // not incoming; unflagged kinds read as not incoming too.
    val incoming = viewType and INCOMING_FLAG == INCOMING_FLAG

    return when (masked) {
      VIEW_TYPE_HEADER -> {
        val binding = u.d(
          parent.P(),
          parent,
          false
        )

        g(binding.root, binding.b)
      }
      VIEW_TYPE_ITEM -> com.valsafen.android.internal.a80.x.U2.a(
        parent,
        incoming,
        callbacks
      )
      VIEW_TYPE_2 -> e.U2.a(parent, incoming, callbacks)
      VIEW_TYPE_3 -> c.V2.a(parent, incoming, callbacks)
      VIEW_TYPE_4 -> com.valsafen.android.internal.a80.z.Y2.a(parent, incoming, callbacks)
      // The shimmer holder, like the header, is built from an inflated binding rather than a
      // factory and receives no callbacks.
      VIEW_TYPE_SHIMMER -> {
        val binding = l0.d(
          parent.P(),
          parent,
          false
        )

        com.valsafen.android.internal.k50.j(binding.root, binding.b, null)
      }
      VIEW_TYPE_6 -> t.Y2.a(parent, incoming, callbacks)
      VIEW_TYPE_7 -> q.Y2.a(parent, incoming, callbacks)
      VIEW_TYPE_8 -> w.f1.a(parent)
      else -> throw IllegalArgumentException(
        "Not supported viewType=$masked, unmasked=$viewType"
      )
    }
  }

  /**
   * Extends five holder-level interfaces, and the one instance passed to the constructor goes to
   * all six factories that take callbacks in onCreateViewHolder.
   */
  interface Callbacks : com.valsafen.android.internal.a80.z.a, c.a, e.a, t.a, q.a
}
