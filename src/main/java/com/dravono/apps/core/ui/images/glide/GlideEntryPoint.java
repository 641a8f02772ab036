/*
 * Declares an interface that extends CustomGlideModule's GlideModuleEntryPoint and carries
 * annotations pointing at that module class.
 */
package com.dravono.apps.core.ui.images.glide;

import com.valsafen.android.internal.wk0.e;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = CustomGlideModule.class
)
@com.valsafen.android.internal.wk0.b
@e({com.valsafen.android.internal.nl0.a.class})
public interface GlideEntryPoint extends CustomGlideModule.GlideModuleEntryPoint {}
