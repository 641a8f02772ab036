/*
 * Declares one method, M, that takes the image carousel fragment.
 */
package com.valsafen.android.internal.k70;

import com.dravono.apps.core.ui.utils.fragment.ImageCarouselFragment;

// Entry point that injects the full-screen image carousel.
@com.valsafen.android.internal.ml0.a(topLevelClass = ImageCarouselFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface b {
    /**
     * Takes the single carousel fragment instance to inject and returns nothing.
     */
    void M(ImageCarouselFragment imageCarouselFragment);
}
