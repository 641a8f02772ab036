package com.valsafen.android.internal.gb;

/** androidx.lifecycle.ViewModel under its readable relocated name. */
public abstract class ViewModel extends m0 {
}
