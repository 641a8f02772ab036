package com.valsafen.android.internal.webview.inject;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.hilt.InstallIn;

/**
 * Entry point installed in the fragment component. Through it the component injects the fields of
 * a WebViewFragment.
 */
@OriginatingElement(
        topLevelClass = WebViewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment data);
}
