package com.dravono.apps.maps.route

/** The route state's name for the picker's rows. */
typealias RouteItem = RouteListItem
