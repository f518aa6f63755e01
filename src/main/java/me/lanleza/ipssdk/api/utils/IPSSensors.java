/*
 * Int codes for device sensors, one per constant, seven in all.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSSensors {
    /**
     * Values start at 1, so 0 is not a sensor code here.
     */
    int GYROSCOPE = 1;
    int ACCELEROMETER = 2;
    int MAGNETIC_FIELD = 3;
    int MAGNETIC_FIELD_UNCALIBRATED = 4;
    int GAME_ROTATION_VECTOR = 5;
    int PRESSURE = 6;
    int GYROSCOPE_UNCALIBRATED = 7;
}
