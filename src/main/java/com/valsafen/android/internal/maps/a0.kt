package com.valsafen.android.internal.maps

import javax.inject.Inject

/** The indoor map's permission requests; the map asks through the privileges flow view itself. */
class a0 @Inject constructor()
