package com.innowi.gpiocontrol;

/** Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): GPIO modes, levels and the scanner's pin on each platform. */
public enum GpioParam {
    MODE_UART(3),
    MODEOUTPUT(1),
    POWER_ON(1),
    POWER_OFF(0),
    CONFIG_GPIO_SC66(62),
    CONFIG_GPIO_SC600(89);

    private final int value;

    GpioParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
