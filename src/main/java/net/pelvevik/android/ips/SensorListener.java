package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.valsafen.android.internal.ay0.d;

final class SensorListener implements SensorEventListener {

    final StepSensor owner;

    SensorListener(StepSensor owner) {
        this.owner = owner;
    }

    private void dispatchSensor(long timestamp, float[] values, float[] rotationVector) {
        owner.stepDetector.c(timestamp, values, rotationVector);
    }

    /**
     * Called when the accuracy of the registered sensor has changed.  Unlike
     * onSensorChanged(), this is only called when this accuracy value changes.
     *
     * <p>See the SENSOR_STATUS_* constants in
     * {@link android.hardware.SensorManager SensorManager} for details.
     *
     * @param sensor   The Sensor the is updating
     * @param accuracy The new accuracy of this sensor
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //not required
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null && event.sensor != null) {
            int type = event.sensor.getType();

            if (type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
                // The framework reuses the event and its values, so a copy is kept.
                owner.rotationVector = event.values.clone();
                owner.eventSink.b(d.ROTATION_VECTOR);
            } else if (type == Sensor.TYPE_ACCELEROMETER) {
                if (owner.rotationVector != null) {
                    long timestamp = event.timestamp;
                    float[] values = event.values.clone();
                    float[] rotationVector = owner.rotationVector;
                    owner.executor.submit(() -> dispatchSensor(timestamp, values, rotationVector));
                    owner.eventSink.b(d.ACCELEROMETER);
                }
            }
        }
    }

}
