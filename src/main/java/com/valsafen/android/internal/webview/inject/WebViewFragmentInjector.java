/*
 * Declares a Hilt entry point, installed in the fragment component, with one method through which
 * that component injects a WebViewFragment's dependencies.
 */
package com.valsafen.android.internal.webview.inject;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

@OriginatingElement(
        topLevelClass = WebViewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment data);
}
