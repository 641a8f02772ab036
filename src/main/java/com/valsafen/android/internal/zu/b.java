package com.valsafen.android.internal.zu;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Live data for one-off events (navigation, messages): an event is delivered once, not again on
 * re-subscription or configuration change. An event set while nobody observes waits for the next
 * observer. The policy says whether every observer or only the first gets each event.
 *
 * <p>Written in Java so that Kotlin callers keep the {@code value} property while setValue is
 * overridden here.
 */
public class b<T> extends MutableLiveData<T> {

    private final c policy;

    /** Counts the events set so far. */
    private int version;

    /** The last event version delivered to any observer. */
    private int delivered;

    private final Map<Observer<? super T>, EventObserver> wrappers = new HashMap<>();

    public b() {
        this(c.EveryObserver);
    }

    public b(@NonNull c policy) {
        this.policy = policy;
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @MainThread
    @Override
    @SuppressWarnings("unchecked")
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> registered = observer;
        if (observer instanceof b.EventObserver) {
            wrappers.values().remove(observer);
        } else {
            EventObserver wrapper = wrappers.remove(observer);
            if (wrapper != null) {
                registered = (Observer<? super T>) wrapper;
            }
        }
        super.removeObserver(registered);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Posts {@code event} to the main thread; safe from any thread. */
    public void o(T event) {
        postValue(event);
    }

    /** Sets {@code event} at once; must be called on the main thread. */
    @MainThread
    public void r(T event) {
        setValue(event);
    }

    /** Calls {@code onEvent} with each event while {@code owner} is at least started. */
    @MainThread
    public void k(@NonNull LifecycleOwner owner, @NonNull Function1<? super T, Unit> onEvent) {
        observe(owner, onEvent::invoke);
    }

    private EventObserver wrap(Observer<? super T> observer) {
        EventObserver wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new EventObserver(observer, delivered);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    /** Passes an event on only if this observer has not seen it and the policy allows it. */
    private final class EventObserver implements Observer<T> {
        private final Observer<? super T> delegate;
        private int seen;

        EventObserver(Observer<? super T> delegate, int seen) {
            this.delegate = delegate;
            this.seen = seen;
        }

        @Override
        public void onChanged(T value) {
            if (seen >= version) return;
            seen = version;
            if (policy == c.PreferFirstObserver && delivered >= version) return;
            delivered = version;
            delegate.onChanged(value);
        }
    }
}
