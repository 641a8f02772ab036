package com.valsafen.android.internal.zw0;

import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines.flow FlowCollector under its relocated name. */
public interface j<T> extends FlowCollector<T> {
}
