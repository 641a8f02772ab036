// Stand-in for the floor-plan SDK's settings (not served): the location provider and the events
// listener the view is set up with.
package com.valsafen.android.internal.kj;

import com.valsafen.android.internal.ej.d;
import com.valsafen.android.internal.hj.c;

public class m {
    public d provider;
    public c events;

    /** Sets the location provider. */
    public m q(d provider) {
        this.provider = provider;
        return this;
    }

    /** Sets the events listener. */
    public m n(c events) {
        this.events = events;
        return this;
    }
}
