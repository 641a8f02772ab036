package com.valsafen.android.internal.el0;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Default view-model factories of the relocated Hilt runtime (Hilt's DefaultViewModelFactories). */
public final class a {
    private a() {
    }

    /** getActivityFactory: needs the activity component to implement {@link a_2}. */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    /** getFragmentFactory: needs the fragment component to implement {@link c}. */
    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    /** Implemented by the activity component: getHiltInternalFactoryFactory(). */
    public interface a_2 extends DefaultViewModelFactories.ActivityEntryPoint {
    }

    /** Implemented by the fragment component: getHiltInternalFactoryFactory(). */
    public interface c extends DefaultViewModelFactories.FragmentEntryPoint {
    }
}
