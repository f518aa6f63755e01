package Zebra_SSI_Scanner;

/**
 * Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a
 * device): the driver of the serial scan engine. There is no serial scan engine here, so the driver
 * never gets one and no command is sent.
 */
public class SsiDriver {
    public ScanEngine engine;
    public boolean closed = true;

    public void sendCommand(SsiCommand command) {
        if (engine == null || closed) {
            throw new IllegalStateException("No scan engine to send " + command + " to");
        }
    }
}
