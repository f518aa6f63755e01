/*
 * Int codes for the kind of floor change: stairs, elevator, escalator or ramp, numbered 0 to 3.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSFloorTransitionTypes {
    int STAIRS = 0;
    int ELEVATOR = 1;
    int ESCALATOR = 2;
    int RAMP = 3;
}
