package com.valsafen.android.internal.t90;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.feature.myvisits.meet.Place;

/** Where the exhibitor screens lead outside their feature: the venue map at a place. */
public interface c {
    Intent placeOnMapIntent(Context context, String eventId, Place place);
}
