package com.valsafen.android.internal.p70;

import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.valsafen.android.internal.webview.inject.WebViewActivityInjector;

/** The activity component's injector of WebViewActivity (Hilt_WebViewActivity calls A). */
public interface c extends WebViewActivityInjector {
    void A(WebViewActivity activity);

    @Override
    default void injectActivity(WebViewActivity data) {
        A(data);
    }
}
