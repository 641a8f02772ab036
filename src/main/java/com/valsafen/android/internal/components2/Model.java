package com.valsafen.android.internal.components2;

/** The model part of a program Component; it holds no state of its own. */
public final class Model {
}
