/*
 * Registers a JCA Provider named "AndroidKeyStore" whose KeyStore and key-generator services all
 * share one static map from alias to Entry. The generators put each new key in the map as they
 * make it, and Store reads, lists and deletes entries in that same map. install() clears the map
 * and registers a new provider instance, so it has to run before code asks Security for the key
 * store by that name. Each spec supplies the alias and the key size, and a size of 0 or less falls
 * back to the algorithm's default.
 */
package com.miroro.sparkdriver.start

import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Tests only: stands for the device's AndroidKeyStore (a device service, not on the test JVM). Keys
 * are made by the JVM's own providers and kept, by alias, in memory for the test: the key store
 * itself, AES keys from a KeyGenParameterSpec (androidx.security's master key) and RSA or EC key
 * pairs from a KeyPairGeneratorSpec or KeyGenParameterSpec, stored with a certificate of their
 * public key. Keys aren't hardware-backed here and can be read out.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "test host stand-in for the AndroidKeyStore") {

    /**
     * Services are registered by class name, and JCA creates them by reflection. That is why each
     * is a public nested class with a no-argument constructor.
     */
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaPairGenerator::class.java.name)
        put("KeyPairGenerator.EC", EcPairGenerator::class.java.name)
    }

    /**
     * created records when the entry was stored; Store reports it as the creation date.
     */
    private class Entry(val key: Key, val chain: Array<Certificate>?, val created: Date = Date())

    /** A self-described certificate of a generated public key (a device's keystore signs one). */
    private class HostCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The "encoding" is just the public key's own encoding, not an X.509 structure.
         */
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Every verification passes, whatever key is given.
         */
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String?) = Unit
        override fun toString() = "HostCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        /** As on a device, entries need no password. */
        override fun engineGetEntry(alias: String, protection: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.run {
                // A secret key becomes a SecretKeyEntry. Any other key is cast to PrivateKey and
                // returned with its stored chain.
                if (key is SecretKey) KeyStore.SecretKeyEntry(key) else KeyStore.PrivateKeyEntry(key as PrivateKey, chain)
            }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        /**
         * Storing under an existing alias replaces the old entry.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            entries[alias] = Entry(key, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("encoded keys can't be imported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate entries aren't kept")
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        /**
         * The keys are copied into a list, so later changes to the map don't affect an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        /**
         * Every stored alias counts as a key entry; none counts as a certificate entry.
         */
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain?.firstOrNull() == cert }?.key
        /**
         * Nothing is written or read, so entries live only in the static map. The load no-op still
         * lets the usual KeyStore.load(null) call go through.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Holds the spec from the last init and is read when the key is generated.
         */
        private var spec: KeyGenParameterSpec? = null

        /**
         * A key can only be made with a spec, because the spec carries the alias under which it is
         * stored.
         */
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        /**
         * A spec of any other type fails the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            // A spec size of 0 or less gives a 256-bit key, while 128 gives 128. addProvider puts
            // this provider last in order, so the plain "AES" lookup is served by the JVM's own
            // providers.
            val key = KeyGenerator.getInstance("AES").apply { init(if (spec.keySize > 0) spec.keySize else 256) }.generateKey()
            // A secret key is stored with no certificate chain.
            entries[spec.keystoreAlias] = Entry(key, null)
            return key
        }
    }

    open class PairGenerator(private val algorithm: String, private val defaultSize: Int) : KeyPairGeneratorSpi() {
        private var alias: String? = null
        /**
         * Replaced by the spec's size in initialize.
         */
        private var size = defaultSize

        /**
         * Initializing by size alone is refused, because there would be no alias to store the pair
         * under.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a key spec is needed")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Both spec types give an alias and a size. Any other spec is rejected.
            val (alias, size) = when (params) {
                is KeyPairGeneratorSpec -> params.keystoreAlias to params.keySize
                is KeyGenParameterSpec -> params.keystoreAlias to params.keySize
                else -> throw IllegalArgumentException("unsupported spec $params")
            }
            this.alias = alias
            // For example, RSA with a spec size of -1 or 0 uses 2048, and 3072 stays 3072.
            this.size = if (size > 0) size else defaultSize
        }

        override fun generateKeyPair(): KeyPair {
            val alias = checkNotNull(alias) { "not initialized" }
            // The algorithm name is looked up without naming a provider, so the JVM's providers,
            // which come before this one, make the pair.
            val pair = KeyPairGenerator.getInstance(algorithm).apply { initialize(size) }.generateKeyPair()
            // Only the private key is stored, with a one-certificate chain that carries the public
            // key.
            entries[alias] = Entry(pair.private as PrivateKey, arrayOf(HostCertificate(pair.public)))
            return pair
        }
    }

    /**
     * RSA pairs default to 2048 bits.
     */
    class RsaPairGenerator : PairGenerator("RSA", 2048)

    /**
     * EC pairs default to 256 bits.
     */
    class EcPairGenerator : PairGenerator("EC", 256)

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Static, so every provider and Store instance shares these entries. The concurrent map
         * lets generators and the store touch it from different threads.
         */
        private val entries: MutableMap<String, Entry> = java.util.concurrent.ConcurrentHashMap()

        /**
         * A new device: an empty key store, provided by this test's class loader (DeviceHostPlugin
         * calls this before each test).
         */
        fun install() {
            // Empties the map before re-registering, so every test starts with no keys.
            entries.clear()
            // Drops any provider already registered under this name before adding the new one.
            // Security.removeProvider does nothing when none is registered.
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
