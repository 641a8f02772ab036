/*
 * Declares a final class with no members beyond the default constructor.
 */
package com.valsafen.android.internal.adselection;

public final class AdSelectionHolderE {}
