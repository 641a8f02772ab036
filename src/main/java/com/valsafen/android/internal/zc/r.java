package com.valsafen.android.internal.zc;

public final class r {}
