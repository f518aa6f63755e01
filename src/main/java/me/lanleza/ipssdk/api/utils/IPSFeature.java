/*
 * Int feature ids; IPSUnavailableFeature.getFeature returns a value documented as one of these.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSFeature {
    int POSITIONING = 0;
    int MULTI_FLOOR_POSITIONING = 1;
}
