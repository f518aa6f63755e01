package com.miroro.sparkdriver.security

import android.app.Application
import android.util.Base64
import com.miroro.sparkdriver.util.FileUtils
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

/**
 * @class KeyStoreKeyGenerator
 *
 * A class to generate and persist encryption keys
 *
 * @property keyFile is a file that holds a wrapped key for the encryption
 * @property secretKeyWrapper is used to wrap/unwrap the keyFile data
 * @property fileUtils is a reader/writer type wrapper to be able to save the keyfile
 * @property encodeToString an injectable mechanism to allow the use of the android [Base64]
 * class to be used to turn raw key data into a Base64 string
 *
 */
class KeyStoreKeyGenerator private constructor(
    private val keyFile: File,
    private val secretKeyWrapper: SecretKeyWrapper,
    private val fileUtils: FileUtils,
    private val encodeToString: (data: ByteArray, flags: Int) -> String
) {
    companion object {

        const val TAG = "KeyGenerator"
        private const val ALGORITHM = "AES"
        private const val DATA_KEY_LENGTH = 32

        @JvmStatic
        @JvmOverloads
        fun get(
            application: Application,
            fileName: String,
            fileUtils: FileUtils,
            keyFile: File = File(application.filesDir, fileName),
            secretKeyWrapper: SecretKeyWrapper = SecretKeyWrapper(
                application,
                TAG
            ),
            encodeToString: (ByteArray, Int) -> String = Base64::encodeToString
        ) = KeyStoreKeyGenerator(keyFile, secretKeyWrapper, fileUtils, encodeToString)
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun loadOrGenerateKeys(): String {
        // The key is generated only when no key file exists, so every later call reuses the same
        // wrapped key. A file that exists but cannot be unwrapped makes this method throw rather
        // than create a new key.
        if (!keyFile.exists()) {
            generateKey(secretKeyWrapper)
        }
        // The file is read back even right after generating, so a freshly generated key and a
        // stored key are both returned through the same unwrap path.
        val keyData = fileUtils.readFully(keyFile)
        val key = secretKeyWrapper.unwrap(keyData)
        // With Base64.DEFAULT, the 32 key bytes give 44 characters followed by a trailing newline.
        return encodeToString(key.encoded, Base64.DEFAULT)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun generateKey(wrapper: SecretKeyWrapper) {
        // 32 random bytes give a 256-bit AES key.
        val data = ByteArray(DATA_KEY_LENGTH)
        SecureRandom().nextBytes(data)
        val key = SecretKeySpec(data, ALGORITHM)
        val wrapped = wrapper.wrap(key)
        fileUtils.writeFully(keyFile, wrapped)
    }
}
