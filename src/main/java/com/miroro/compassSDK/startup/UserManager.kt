/*
 * Logs the user in through LoginManager only when IPSCore reports no logged-in user, and turns
 * user IDs into repeatable UUID strings. getUUIDv5 parses the namespace text into two 64-bit
 * halves using the shared HEX_VALUES table. It then hashes the namespace bytes followed by the
 * UTF-8 name bytes with SHA-1 and stamps version and variant bits onto the first 16 hash bytes.
 * getUsername calls it with one fixed namespace.
 */
package com.miroro.compassSDK.startup

import com.github.f4b6a3.uuid.exception.InvalidUuidException
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.completion.LoginResult
import com.lanleza.login.LoginManager
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.coroutines.Continuation
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.ips.IPSCore

object UserManager {
    val TAG = "UserManager"

    /** Hex digit value of each ASCII character, -1 for a character that is not a hex digit. */
    private val HEX_VALUES = LongArray(128) { Character.digit(it, 16).toLong() }

    suspend fun loginIfNotAlreadyLoggedIn(
        userID: String? = null,
        completionSource: TaskCompletionSource<LoginResult>? = null,
        ipsLoginListener: IPSLoginListener? = null,
        continuationFun: ((Continuation<LoginResult>) -> Unit)? = null,
    ): Boolean {
        val isLoggedIn = IPSCore.getLoggedInUser() != null
        // When a user is already logged in, the result is true and LoginManager is not called;
        // otherwise the result is whatever LoginManager.login returns.
        if (!isLoggedIn) {
            return LoginManager.login(completionSource, ipsLoginListener, continuationFun)
        }
        return isLoggedIn
    }

    /**
     * Builds a name based (SHA-1) UUID from the given namespace UUID and name.
     */
    fun getUUIDv5(namespace: String, name: String): String {
        var chars = namespace.toCharArray()
        // the namespace may also be given in URN or braced form
        if (chars.size == 45 && namespace.startsWith("urn:uuid:")) {
            // 45 is the 9-character prefix plus the 36-character dashed form, so only that dashed
            // form remains.
            chars = chars.copyOfRange(9, chars.size)
        } else if (chars.size == 38 && chars[0] == '{' && chars[chars.size - 1] == '}') {
            chars = chars.copyOfRange(1, chars.size - 1)
        }
        val validChars = HEX_VALUES
        var dashes = 0
        var valid = true
        for (c in chars) {
            // A character that is neither a hex digit nor a dash rejects the input at once; dashes
            // are only counted here, and their positions are checked below.
            if (validChars[c.code] == -1L) {
                if (c != '-') {
                    valid = false
                    break
                }
                dashes++
            }
        }
        if (valid) {
            // Accepts either the 8-4-4-4-12 layout, with dashes at indices 8, 13, 18 and 23, or 32
            // bare hex digits.
            valid = if (chars.size == 36 && dashes == 4) {
                chars[8] == '-' && chars[13] == '-' && chars[18] == '-' && chars[23] == '-'
            } else {
                chars.size == 32 && dashes == 0
            }
        }
        if (!valid) {
            throw InvalidUuidException("Invalid UUID: \"${String(chars)}\"")
        }

        val hexValues = HEX_VALUES
        var msb = 0L
        var lsb = 0L
        var digitIndex = 0
        for (c in chars) {
            if (c == '-') continue
            val value = hexValues[c.code]
            // Each digit shifts in 4 bits, so the first 16 digits fill msb and the remaining 16
            // fill lsb.
            if (digitIndex < 16) {
                msb = msb shl 4 or value
            } else {
                lsb = lsb shl 4 or value
            }
            digitIndex++
        }

        val namespaceBytes = ByteArray(16)
        for (i in 0 until 8) {
            // Big-endian order: i = 0 takes the top byte (shift 56) and i = 7 takes the lowest
            // byte (shift 0).
            namespaceBytes[i] = (msb ushr (56 - 8 * i)).toByte()
            namespaceBytes[8 + i] = (lsb ushr (56 - 8 * i)).toByte()
        }
        val nameBytes = name.toByteArray(StandardCharsets.UTF_8)
        val algorithm = "SHA-1"
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException("Message digest algorithm not available: $algorithm", e)
        }
        digest.update(namespaceBytes)
        val hash = digest.digest(nameBytes)
        var high = 0L
        var low = 0L
        // Only the first 16 of SHA-1's 20 bytes are used; masking with 0xff stops negative bytes
        // from sign-extending.
        for (i in 0 until 8) {
            high = high shl 8 or (hash[i].toLong() and 0xffL)
        }
        for (i in 8 until 16) {
            low = low shl 8 or (hash[i].toLong() and 0xffL)
        }
        // set the version and the RFC 4122 variant bits
        val versioned = high and 0xf000L.inv() or 0x5000L
        // Clearing the top two bits and OR-ing Long.MIN_VALUE leaves them as binary 10, the
        // variant bits.
        return UUID(versioned, low and 0x3fffffffffffffffL or Long.MIN_VALUE).toString()
    }

    /**
     * The same userID always yields the same UUID string, and a null userID falls back to a fixed
     * default name.
     */
    fun getUsername(userID: String?) =
        getUUIDv5("fe01e523-81c7-451d-8538-8f0b2ce47626", userID ?: "demoretailerdefaultuser")
}
