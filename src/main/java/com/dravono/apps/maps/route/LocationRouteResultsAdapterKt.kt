/*
 * Builds two row delegates for a list of RouteListItem values, each exposed through a public
 * function that forwards to a private builder. Each builder passes four lambdas to one generic
 * constructor: one creating the row from an inflater and parent, one matching items by subtype,
 * one setting up the row, and one getting the inflater from the parent's context. A click on the
 * search-location row hands the caller a String from its wrapped location, and a click on the
 * my-location row hands over Unit.
 */
package com.dravono.apps.maps.route

import android.view.LayoutInflater
import android.view.ViewGroup

fun searchLocationDelegate(
    onLocationSelected: (String) -> Unit,
): com.valsafen.android.internal.av.d<List<RouteListItem>> = createSearchLocationDelegate(onLocationSelected)

fun myLocationDelegate(
    onMyLocationSelected: (Unit) -> Unit,
): com.valsafen.android.internal.av.d<List<RouteListItem>> = createMyLocationDelegate(onMyLocationSelected)

private fun createSearchLocationDelegate(
    onLocationSelected: (String) -> Unit,
): com.valsafen.android.internal.av.d<List<RouteListItem>> = com.valsafen.android.internal.bv.d<RouteListItem.SearchLocationWrapper, RouteListItem, com.valsafen.android.internal.he0.d>(
    { layoutInflater: LayoutInflater, root: ViewGroup -> com.valsafen.android.internal.he0.d.d(layoutInflater, root, false)},
    { item, _, _ -> item is RouteListItem.SearchLocationWrapper},
    {
        c0 { _ ->
            // Fill the row's two labels from the bound search location
            d0().b.text = i0().searchLocation.h()
            d0().c_3.text = i0().searchLocation.f()

        }
        // i0() is called inside the listener, so the String comes from the item current at click
        // time, not at setup.
        this.f_3.setOnClickListener {
            onLocationSelected(i0().searchLocation.g())
        }
    },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) }
)

private fun createMyLocationDelegate(
    onMyLocationSelected: (Unit) -> Unit,
): com.valsafen.android.internal.av.d<List<RouteListItem>> = com.valsafen.android.internal.bv.d<RouteListItem.MyLocationItem, RouteListItem, com.valsafen.android.internal.he0.e>(
    { layoutInflater: LayoutInflater, root: ViewGroup -> com.valsafen.android.internal.he0.e.d(layoutInflater, root, false)},
    { item, _, _ -> item is RouteListItem.MyLocationItem},
    {
        // Unit carries no data, so the caller learns only that this row was clicked.
        this.f_3.setOnClickListener {
            onMyLocationSelected(Unit)
        }
    },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) }
)
