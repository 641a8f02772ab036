/*
 * Forwards a form uuid, an element and a progress value, unchanged, to the navigation callback
 * registered on Refiner, and does nothing when none is registered.
 */
package io.refiner.ui;

import com.valsafen.android.internal.ct0.n;
import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import io.refiner.Refiner;

public final class NavigationCallbackForwarder extends m0 implements n {
    public static final NavigationCallbackForwarder INSTANCE = new NavigationCallbackForwarder();

    public NavigationCallbackForwarder() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object element, Object progress) {
        String formUuid = (String) p1;
        k0.p(formUuid, "formUuid");
        k0.p(element, "element");
        k0.p(progress, "progress");
        // The callback is fetched on every invoke, so one registered after INSTANCE was created is
        // still reached.
        n<String, Object, Object, k2> onNavigationCallback = Refiner.INSTANCE.getOnNavigationCallback$android_release();
        if (onNavigationCallback != null) {
            onNavigationCallback.invoke(formUuid, element, progress);
        }
        return k2.a;
    }
}
