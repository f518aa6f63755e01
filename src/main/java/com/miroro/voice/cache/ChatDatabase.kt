/*
 * Provides one process-wide Room database for chat messages and conversations, encrypted through
 * SQLCipher with a passphrase from SqlCipherApi. getInstance builds it on first use under a mutex.
 * deleteDatabase closes it, removes its file and clears the passphrase, so a later getInstance
 * starts over.
 */
package com.miroro.voice.cache

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.miroro.voice.cache.dao.ChatMessageDao
import com.miroro.voice.cache.dao.ConversationDao
import com.miroro.voice.cache.sqlcipher.SqlCipherApi
import com.miroro.voice.cache.sqlcipher.SqlCipherApiImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SupportFactory

public abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun conversationDao(): ConversationDao

    companion object {
        const val DATABASE_NAME = "lib_converse_chat_database"

        private val sqlCipherApi: SqlCipherApi by lazy { SqlCipherApiImpl() }

        @Volatile
        private var INSTANCE: ChatDatabase? = null

        suspend fun getInstance(context: Context): ChatDatabase {
            // The fast path reads the volatile field without locking. The second null check inside
            // the lock stops two coroutines that both saw null from building two databases.
            return INSTANCE ?: mutex.withLock {
                INSTANCE ?: withContext(Dispatchers.IO) {
                    // applicationContext is used so the long-lived singleton does not keep an
                    // Activity alive.
                    buildDatabase(context.applicationContext).also { INSTANCE = it }
                }
            }
        }

        suspend fun deleteDatabase(context: Context) {
            // Closed and cleared first so the next getInstance call builds a fresh database.
            INSTANCE?.close()
            INSTANCE = null
            context.deleteDatabase(DATABASE_NAME)
            sqlCipherApi.clearPassPhrase(context)
        }

        private val mutex = Mutex()

        private suspend fun buildDatabase(context: Context): ChatDatabase {
            val passPhrase = sqlCipherApi.getSqlCipherPassPhrase(context)
            // SupportFactory makes Room open its SQLite file through SQLCipher with this
            // passphrase.
            val factory = SupportFactory(passPhrase)

            return Room.databaseBuilder(
                context,
                ChatDatabase::class.java,
                DATABASE_NAME,
            ).apply {
                openHelperFactory(factory)
                // When no migration matches a schema change, Room drops and recreates the tables,
                // so cached chats are lost rather than the app failing.
                fallbackToDestructiveMigration()
            }.build()
        }
    }
}
