/*
 * Int codes for why calibration is needed; the SOURCE-retained annotation itself never reaches
 * bytecode.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSCalibrationNeededReason {
    int EXPIRED = 0;
    int MAGNETIC = 1;
}
