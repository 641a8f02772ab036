package com.valsafen.android.internal.gb;

/** androidx.lifecycle.ViewModel under its relocated name. */
public abstract class m0 extends androidx.lifecycle.ViewModel {
}
