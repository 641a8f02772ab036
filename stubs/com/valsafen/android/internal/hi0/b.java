// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.hi0;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Dispatches the events of one source (a caching task) to its listeners. */
public class b<E> {
    /** Told of each event. */
    public interface Listener<E> {
        void handleEvent(E event);
    }

    private final List<Listener<E>> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addEventListener(Listener<E> listener) {
        listeners.add(listener);
    }

    public void removeEventListener(Listener<E> listener) {
        listeners.remove(listener);
    }

    public void removeAllEventListeners() {
        listeners.clear();
    }

    /** Delivers [event] on the main thread, after the caller returns. */
    public void dispatchEvent(E event) {
        main.post(() -> dispatchEventSync(event));
    }

    /** Delivers [event] to every listener now, on the calling thread. */
    public void dispatchEventSync(E event) {
        for (Listener<E> listener : listeners) {
            listener.handleEvent(event);
        }
    }
}
