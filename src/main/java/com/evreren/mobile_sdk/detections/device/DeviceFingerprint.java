/*
 * Derives identifiers from a device key in the constructor. It keeps the key, takes an upper-cased
 * prefix built from the key and a hyphen, and hashes a string made from bundle, key and prefix
 * with SHA-1 into upper-case hex.
 */
package com.evreren.mobile_sdk.detections.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.text.k;

public final class DeviceFingerprint {

    public final String deviceKey;

    public final String keyPrefix;

    public final String hashedKey;

    public DeviceFingerprint(String key, String bundle) throws NoSuchAlgorithmException {
        deviceKey = key;

        keyPrefix = ((String) k.k0(key, new String[] { "-" }, 0, 6).get(0)).toUpperCase(Locale.ROOT);

        // Upper-case hex of the SHA-1 over bundle, key and prefix
        byte[] digestedBundle = MessageDigest.getInstance("SHA-1").digest(androidx.camera.core.impl.utils.f.c(bundle, key, keyPrefix).getBytes(kotlin.text.a_2.b));
        String convertedString = "0123456789abcdef";
        StringBuilder sb = new StringBuilder(digestedBundle.length * 2);
        for (byte b2 : digestedBundle) {
            // Each byte yields two digits: the high nibble, masked after the sign-extending shift,
            // then the low nibble. For example, byte 0xA3 (-93) gives "a" then "3", so a 20-byte
            // digest becomes 40 characters.
            sb.append(convertedString.charAt((b2 >> 4) & 0xF));
            sb.append(convertedString.charAt(b2 & 0xF));
        }
        hashedKey = sb.toString().toUpperCase(Locale.ROOT);
    }
}
