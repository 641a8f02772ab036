package com.valsafen.android.internal.program;

/** Presentation of a program component (no members are called in the tree). */
public interface ProgramPresenter {
}
