/*
 * Has no members, and its private constructor prevents outside instantiation.
 */
package com.valsafen.android.internal.views;

public final class ViewUtils {

    private ViewUtils() {
    }
}
