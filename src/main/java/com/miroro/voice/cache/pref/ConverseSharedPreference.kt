/*
 * Builds one EncryptedSharedPreferences instance for the library and caches it, encrypting keys
 * with AES256_SIV and values with AES256_GCM under a master key in the Android keystore.
 * getInstance guards the first creation with a coroutine mutex. Creation goes through
 * getEncryptedSharedPreferences. If that fails, it reports analytics and deletes the chat
 * database, the preference file and the keystore key, then builds everything again from scratch.
 */
package com.miroro.voice.cache.pref

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.utils.LogUtils

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A object that deals with Encrypted SharedPrefs
 * */
object ConverseSharedPreference {
    private const val TAG = "ConverseSharedPreference"
    private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    private const val LIB_PREF_ENC = "com.miroro.voice.lib.enc"
    /**
     * Serialises the first creation so that concurrent getInstance callers build only one
     * instance.
     */
    private val mutex = Mutex()
    /**
     * Cached result, null until getInstance first succeeds.
     */
    private var instance: SharedPreferences? = null

    /**
     * Called only on the recovery path, before the preference file and key are removed.
     */
    private fun deleteDatabase(context: Context) {
        val dbNameArr = listOf("lib_converse_chat_database")
        for (dbName in dbNameArr) {
            context.deleteDatabase(dbName)
        }
    }

    /**
     * Used to delete the shared prefs file
     * */
    private fun deleteSharedPreferences(context: Context) {
        try {
            //deleting the encrypted preference
            val pref = File(
                context.filesDir.parent + "/shared_prefs/" + LIB_PREF_ENC + ".xml"
            )
            if (pref.exists()) {
                val isFileDeleted = pref.delete()
                LogUtils.d(TAG, "Encrypted sharedpref file deleted: $isFileDeleted")
            } else {
                LogUtils.d(TAG, "Encrypted sharedpref file does not exist")
            }

            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            // The keystore must be loaded before entries can be removed; null means no load
            // parameters.
            keyStore.load(null)
            // Removes the same alias that getMasterKeyAlias builds, so the next MasterKey build
            // generates a fresh key.
            keyStore.deleteEntry("_androidx_security_master_key_")

        } catch (e: Exception) {
            // Analytics is sent only when the exception carries a message, while the log line
            // below is written in every case.
            e.localizedMessage?.let {
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.ENCRYPTED_SHARED_PREFERENCE_CRASH,
                    AnalyticsErrorEventData(
                        payload = AnalyticsErrorPayload(
                            errorMessage = "deleteSharedPreferences $it"
                        )
                    )
                )
            }
            LogUtils.d(TAG, "Error occurred trying to delete encrypted preference ${e.localizedMessage}")
        }
    }

    /**
     * Used to get the encrypted shared prefs
     * */
    private fun getEncryptedSharedPreferences(context: Context): SharedPreferences {
        // The retry in the catch block runs once. An exception from it is not caught here and
        // reaches the getInstance caller.
        return try {
            createSharedPreferences(context)
        } catch (e: Exception) {
            e.localizedMessage?.let {
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.ENCRYPTED_SHARED_PREFERENCE_CRASH,
                    AnalyticsErrorEventData(
                        payload = AnalyticsErrorPayload(
                            errorMessage = "getEncryptedSharedPreferences $it"
                        )
                    )
                )
            }
            LogUtils.d(TAG, "getEncryptedSharedPreferences exception thrown ${e.localizedMessage}")
            // The stored file and key are removed before the retry so that it does not open the
            // same state that just failed.
            deleteDatabase(context)
            deleteSharedPreferences(context)
            createSharedPreferences(context)
        }
    }

    /**
     * Used to create the shared pref object
     * */
    private fun createSharedPreferences(context: Context): SharedPreferences {
        val aliasName = getMasterKeyAlias(context)
        return EncryptedSharedPreferences.create(
            context, LIB_PREF_ENC, aliasName,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Used to build the master key for the shared pref
     * */
    @Throws(IOException::class, GeneralSecurityException::class)
    private fun getMasterKeyAlias(context: Context): MasterKey {
        // This alias must match the one deleted in deleteSharedPreferences.
        val builder = MasterKey.Builder(context, "_androidx_security_master_key_")
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return builder.build()
    }

    /**
     * We want this to use it as singleton
     * */
    suspend fun getInstance(context: Context): SharedPreferences {
        var localInstance = instance
        // Fast path without locking once the instance exists.
        if (localInstance != null) {
            return localInstance
        }

        mutex.withLock {
            // Reads again under the lock, because another coroutine may have finished creation
            // while this one waited.
            localInstance = instance
            if (localInstance == null) {
                // The application context is used so that the cached instance does not keep a
                // shorter-lived context.
                localInstance = getEncryptedSharedPreferences(context.applicationContext)
                instance = localInstance
            }
            // This return leaves getInstance from inside withLock, which releases the mutex.
            return localInstance!!
        }
    }
}
