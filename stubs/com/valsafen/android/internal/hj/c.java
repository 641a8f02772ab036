// Stand-in for the floor-plan SDK's events listener (not served).
package com.valsafen.android.internal.hj;

import com.valsafen.android.internal.kj.a;
import com.valsafen.android.internal.kj.d;
import com.valsafen.android.internal.kj.g;
import com.valsafen.android.internal.kj.j;

public interface c {
    /** The plan loaded. */
    void e();

    /** The plan failed to load. */
    void f(int errorCode, String description);

    void b(j route);

    /** An element's details are shown (null when the selection is cleared). */
    void h(d details);

    void g(a bookmark);

    /** An exhibitor's custom button was clicked. */
    void c(String externalId, int buttonNumber, String buttonUrl);

    void a(String message);

    void d(g booth);
}
