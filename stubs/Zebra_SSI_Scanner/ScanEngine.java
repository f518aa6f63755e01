package Zebra_SSI_Scanner;

/** Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): the serial scan engine; ready once it answered the driver. */
public class ScanEngine {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }
}
