package com.valsafen.android.internal.p70;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.valsafen.android.internal.webview.inject.WebViewFragmentInjector;

/** The fragment component's injector of WebViewFragment (Hilt_WebViewFragment calls Y0). */
public interface k extends WebViewFragmentInjector {
    void Y0(WebViewFragment fragment);

    @Override
    default void injectWebViewFragment(WebViewFragment data) {
        Y0(data);
    }
}
