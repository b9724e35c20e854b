/*
 * An instance listens to the accelerometer between start and stop and writes each reading into one
 * static field, so getDirection works without an instance; the value stays after stop and starts
 * at 0.
 */
package com.duowan.cydemex.engagement.venus;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The way the phone is held, from the accelerometer: 0 upright, 1 turned left, 2 upside down,
 * 3 turned right. Face detection turns camera frames by it.
 */
public class AccDirection implements SensorEventListener {

    /**
     * volatile so a reader on another thread sees the latest write.
     */
    private static volatile int sDirection = 0;

    private final SensorManager mSensorManager;

    public AccDirection(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static int getDirection() {
        return sDirection;
    }

    public void start() {
        // With no sensor service or accelerometer, start does nothing and the direction keeps its
        // last value.
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // The larger of the x and y readings wins: x = 9.5, y = 1 gives 1; x = 0.5, y = -9 gives
        // 2; a tie goes to the y branch.
        if (Math.abs(x) > Math.abs(y)) {
            sDirection = x > 0 ? 1 : 3;
        } else {
            sDirection = y > 0 ? 0 : 2;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
