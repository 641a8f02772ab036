// Stand-in for the ExpoFP floor-plan view (com.expofp.fplan.FplanView), which is not served here.
// The real view renders the plan from its URL; this one draws no plan: it shows the URL it was
// given the booth or exhibitor it is asked to highlight and one's position, reports the load to the settings'
// callbacks, starts the settings' location provider, and holds no floors or exhibitors.
package com.expofp.fplan;

import android.content.Context;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.valsafen.android.internal.kj.e;
import com.valsafen.android.internal.kj.f;
import com.valsafen.android.internal.kj.m;

public class FplanView extends TextView {
    private String url;
    private m settings;
    private String highlighted;
    private com.valsafen.android.internal.ej.c position;

    /** Moves one's own position on the plan as the location provider reports it. */
    private final com.valsafen.android.internal.ej.e positionListener = new com.valsafen.android.internal.ej.e() {
        @Override public void a() { }
        @Override public void b() { position = null; show(); }
        @Override public void c(String reason) { }
        @Override public void d(String reason) { }
        @Override public void e(com.valsafen.android.internal.ej.c location) { position = location; show(); }
    };

    public FplanView(Context context) {
        super(context);
    }

    /** Loads the plan at url with settings; the load is reported once the view is idle. */
    public void U(String url, m settings) {
        this.url = url;
        this.settings = settings;
        show();
        if (settings.provider != null) {
            settings.provider.a(positionListener);
        }
        post(() -> {
            if (settings.events != null) {
                settings.events.e();
            }
        });
    }

    /** Highlights the booth named name. */
    public void E0(String name) {
        highlighted = name;
        show();
    }

    /** Highlights the exhibitor named name. */
    public void G0(String name) {
        highlighted = name;
        show();
    }

    /** Clears the highlight. */
    public void J() {
        highlighted = null;
        show();
    }

    /** Releases the view: stops the location provider. */
    public void P() {
        if (settings != null && settings.provider != null) {
            settings.provider.b();
        }
    }

    /** The plan's floors (none without a renderer). */
    public void H(ValueCallback<f[]> callback) {
        callback.onReceiveValue(new f[0]);
    }

    /** The plan's exhibitors (none without a renderer). */
    public void R(ValueCallback<e[]> callback) {
        callback.onReceiveValue(new e[0]);
    }

    private void show() {
        setText(url + (highlighted == null ? "" : "\n" + highlighted)
                + (position == null ? "" : "\n" + position.floor + " " + position.x + "," + position.y));
    }
}
