package com.valsafen.android.internal.ey0;

import android.hardware.SensorManager;

/**
 * Step detector. c(timestamp, acceleration, rotationVector) turns the accelerometer sample into
 * vertical acceleration (world frame, gravity removed); a step is a rise above HIGH after the
 * signal fell below LOW, at least MIN_STEP_NANOS after the last step. Each step goes to the
 * listener with its timestamp and the heading (azimuth, degrees) at that moment.
 */
public final class h {

    /** Receives detected steps. */
    public interface Listener {
        void a(long timestamp, double heading);
    }

    private static final double HIGH = 2.0;
    private static final double LOW = 0.5;
    private static final long MIN_STEP_NANOS = 250_000_000L;

    private Listener listener;
    private boolean above;
    private boolean stepped;
    private long lastStep;

    public void a(Listener listener) {
        this.listener = listener;
    }

    public void c(long timestamp, float[] acceleration, float[] rotationVector) {
        if (acceleration == null || acceleration.length < 3 || rotationVector == null) {
            return;
        }
        float[] rotation = new float[9];
        SensorManager.getRotationMatrixFromVector(rotation, rotationVector);
        double vertical = rotation[6] * acceleration[0] + rotation[7] * acceleration[1]
                + rotation[8] * acceleration[2] - SensorManager.GRAVITY_EARTH;

        if (above) {
            if (vertical < LOW) {
                above = false;
            }
            return;
        }
        if (vertical > HIGH) {
            above = true;
            if (!stepped || timestamp - lastStep >= MIN_STEP_NANOS) {
                stepped = true;
                lastStep = timestamp;
                if (listener != null) {
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotation, orientation);
                    listener.a(timestamp, (Math.toDegrees(orientation[0]) + 360) % 360);
                }
            }
        }
    }
}
