// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served, the code names it
// under its relocated name): there is no camera device; it keeps the use cases bound to a
// lifecycle owner, and its future is ready at once.
package com.valsafen.android.internal.f1;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import com.valsafen.android.internal.n0.s;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class k {
    private final List<Object> bound = new ArrayList<>();

    public static Future u(Context context) {
        return new Future(new k());
    }

    /** Unbinds every use case. */
    public void c() {
        bound.clear();
    }

    /** Binds the use cases to the owner's lifecycle. */
    public void m(LifecycleOwner owner, s selector, Object... useCases) {
        bound.addAll(Arrays.asList(useCases));
    }

    /** The provider, once ready. */
    public static final class Future {
        private final k provider;

        Future(k provider) {
            this.provider = provider;
        }

        public void p0(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public k get() {
            return provider;
        }
    }
}
