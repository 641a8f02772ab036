package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valsafen.android.internal.ay0.b;
import com.valsafen.android.internal.ay0.d;
import com.valsafen.android.internal.by0.m;
import com.valsafen.android.internal.ey0.h;
import com.valsafen.android.internal.yx0.w;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects step detection signals from Android motion sensors and forwards detected steps to the
 * capture buffer.
 */
final class StepSensor {

    private final SensorManager sensorManager;

    final h stepDetector;
    final b eventSink;
    private final StringLookup sink;

    private static final int SAMPLE_LIMIT = 100;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SensorEventListener sensorListener = createListener();
    private int stepCount = 0;
    float[] rotationVector;
    private long lastStartTime;

    /**
     * Creates a step sensor connected to Android motion sensors.
     */
    public StepSensor(
            SensorManager sensorManager,
            w clock,
            b eventSink,
            StringLookup sink
    ) {
        this.sensorManager = sensorManager;
        this.eventSink = eventSink;
        this.sink = sink;
        this.stepDetector = new h();

        //configure an asynchronous call back to run when a step is detected
        this.stepDetector.a(
                (
                        timestamp,
                        value
                ) -> emitStep(clock, sink, eventSink, timestamp, value)

        );
    }

    /**
     * Starts receiving accelerometer and game rotation-vector sensor events.
     */
    public void register() {
        //get sensors
        lastStartTime = System.currentTimeMillis();
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), 10000);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 10000);
    }

    /**
     * Stops receiving sensor events.
     */
    public void unregister() {
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Restarts sensor registration if callbacks appear to have stalled.
     */
    public void restartIfStalled() {
        if (System.currentTimeMillis() - lastStartTime > 10000) {
            sink.logEvent(StringLookup.lookup(""));
            unregister();
            register();
        }
    }

    private void incrementStepCount() {
        if (stepCount == Integer.MAX_VALUE) {
            stepCount = 0;
        } else {
            stepCount++;
        }
    }

    private SensorEventListener createListener() {
        return new SensorListener(this);
    }

    private void emitStep(
            w clock,
            StringLookup sink,
            b eventSink,
            long timestamp,
            double absolutePath
    ) {
        long path = clock.b(timestamp);
        long millis = clock.a();
        sink.addStepObservation(new m(path, millis, absolutePath, stepCount));
        incrementStepCount();
        eventSink.b(d.STEP);
    }
}
