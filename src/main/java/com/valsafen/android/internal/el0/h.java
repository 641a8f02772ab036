package com.valsafen.android.internal.el0;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/** Implemented by the activity component: getViewModelKeys(), getViewModelComponentBuilder(). */
public interface h extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
