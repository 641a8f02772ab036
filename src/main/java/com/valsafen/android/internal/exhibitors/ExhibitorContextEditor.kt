package com.valsafen.android.internal.exhibitors

/** The product screen's name for the editor of an exhibitor row's bookmark. */
typealias ExhibitorContextEditor = com.valsafen.android.internal.h40.c
