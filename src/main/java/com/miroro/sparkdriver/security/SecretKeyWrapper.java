/*
 * Keeps an RSA key pair in the Android keystore under a caller-chosen alias, creating it on first
 * use, and uses it to wrap and unwrap AES secret keys. The constructor loads or creates the pair
 * before wrap or unwrap can be called. Both methods re-initialise one shared Cipher, so a call's
 * init and operation must not interleave with another call's.
 */
package com.miroro.sparkdriver.security;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Wrap/unwrap an AES key with an RSA public/private key pair kept in the Android keystore.
 */
public class SecretKeyWrapper {

    /**
     * Public half comes from the entry's certificate, private half from the same entry, so they
     * always match.
     */
    private final KeyPair mPair;
    private final Cipher mCipher;

    public SecretKeyWrapper(final Context context, final String keyName)
            throws GeneralSecurityException, IOException {
        mCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded before use; it has no stream, hence null.
        keyStore.load(null);
        // Generating only when the alias is absent lets later instances reuse the pair, so keys
        // wrapped earlier can still be unwrapped.
        if (!keyStore.containsAlias(keyName)) {
            generateKeyPair(context, keyName);
        }

        // The cast expects the alias to hold a private key entry, as generateKeyPair creates.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(keyName, null);
        mPair = new KeyPair(entry.getCertificate().getPublicKey(), entry.getPrivateKey());
    }

    private static void generateKeyPair(Context context, String alias) throws GeneralSecurityException {
        final Calendar start = new GregorianCalendar();
        final Calendar end = new GregorianCalendar();
        // Certificate validity runs from now to 100 years ahead.
        end.add(Calendar.YEAR, 100);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(spec);

        // The returned pair is not needed; the generator stores it in the keystore under the
        // alias, where the constructor reads it back.
        generator.generateKeyPair();
    }

    public SecretKey unwrap(byte[] wrappedKey) throws GeneralSecurityException {
        // Unwrapping uses the private key and rebuilds the bytes as an AES secret key.
        mCipher.init(Cipher.UNWRAP_MODE, mPair.getPrivate());
        return (SecretKey)mCipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }

    public byte[] wrap(SecretKey secretKey) throws GeneralSecurityException {
        // Wrapping uses the public key; the result is what unwrap takes back.
        mCipher.init(Cipher.WRAP_MODE, mPair.getPublic());
        return mCipher.wrap(secretKey);
    }
}
