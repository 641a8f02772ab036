package com.valsafen.android.internal.program;

/** Navigation of a program component (no members are called in the tree). */
public interface ProgramRouter {
}
