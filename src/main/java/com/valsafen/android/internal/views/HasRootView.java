/*
 * Extends ViewBinding and redeclares getRoot with the o0 annotation.
 */
package com.valsafen.android.internal.views;

import android.view.View;

import com.valsafen.android.internal.n.o0;

public interface HasRootView extends androidx.viewbinding.ViewBinding {

    @o0
    View getRoot();
}
