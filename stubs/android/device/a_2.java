package android.device;

/**
 * Stand-in for the Urovo device's scan manager (part of that device's system image, not served;
 * the scanner is a device). The app only creates it on a Urovo device.
 */
public class a_2 {
}
