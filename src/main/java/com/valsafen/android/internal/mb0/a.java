package com.valsafen.android.internal.mb0;

import com.dravono.apps.feature.myvisits.video.MyVideosFragment;

/** Entry point through which the fragment component injects {@link MyVideosFragment}. */
public interface a {
    void Z0(MyVideosFragment fragment);
}
