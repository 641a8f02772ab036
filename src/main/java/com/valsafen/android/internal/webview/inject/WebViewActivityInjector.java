/*
 * Declares a Hilt entry point, installed in the activity component, with one method through which
 * that component injects a WebViewActivity's dependencies.
 */
package com.valsafen.android.internal.webview.inject;

import com.dravono.apps.core.ui.web.web.WebViewActivity;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

@OriginatingElement(
        topLevelClass = WebViewActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebViewActivityInjector {
    void injectActivity(WebViewActivity data);
}
