package com.innowi.gpiocontrol;

import android.content.Context;
import android.os.Build;

/** Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): the GPIO controller of the scanner's power and mode pins. */
public class GpioControl {
    public static String platform = Build.HARDWARE == null ? "" : Build.HARDWARE;

    public Context context;

    /** The scanner's pin on this platform, or -1 on a platform without one. */
    public static Integer getGpioConfig() {
        if (platform.contains("sdm660")) {
            return GpioParam.CONFIG_GPIO_SC66.getValue();
        } else if (platform.contains("msm8953")) {
            return GpioParam.CONFIG_GPIO_SC600.getValue();
        }
        return -1;
    }
}
