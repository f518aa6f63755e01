/*
 * Groups device-level helpers: opening the dialer, making random identifiers, finding the device's
 * IPv4 address and formatting the current zone offset. The methods keep no instance state, and the
 * offset formatter is a shared static.
 */
package com.miroro.sparkdriver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HardwareUtil {
    private static final String LOOPBACK_IP = "127.0.0.1";
    private static final DateTimeFormatter timezoneFormatter = DateTimeFormat.forPattern("ZZ");

    public void callPhoneNumber(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    public String getIPAddress() {
        String ipAddress = LOOPBACK_IP;
        try {
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                for (InetAddress inetAddress : Collections.list(((NetworkInterface) it.next()).getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (!TextUtils.isEmpty(hostAddress)) {
                            ipAddress = hostAddress;
                        }
                        return ipAddress;
                    }
                }
            }
        } catch (Exception e) {
            LogMessagesUtil.printErrorLog("Exception getting IP address", e);
        }
        return LOOPBACK_IP;
    }

    /**
     * Pattern ZZ prints the default zone's current offset with a colon, such as +05:30 or -08:00,
     * so the result follows daylight saving at the moment of the call.
     */
    public String getTimeZone() {
        return timezoneFormatter.withZone(DateTimeZone.getDefault()).print(DateTime.now());
    }
}
