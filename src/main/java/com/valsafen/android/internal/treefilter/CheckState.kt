package com.valsafen.android.internal.treefilter

typealias CheckState = com.valsafen.android.internal.checkbox.CheckState
