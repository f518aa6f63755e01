package Zebra_SSI_Scanner;

/** Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): commands of the serial scan engine's protocol. */
public enum SsiCommand {
    SCAN_ENABLE,
    SCAN_DISABLE
}
