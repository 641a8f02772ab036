// Stand-in for CameraX's ImageCaptureException (camera-core is not served, the code names it
// under its relocated name): a failed capture.
package com.valsafen.android.internal.n0;

public class y0 extends Exception {
    public y0(String message, Throwable cause) {
        super(message, cause);
    }
}
