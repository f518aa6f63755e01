/*
 * Implements the chat database on top of Room: it creates, opens, validates and upgrades an SQLite
 * file that holds two tables, conversation and chat_message, where each message row belongs to one
 * conversation and is deleted with it. Room calls createOpenHelper to build the helper whose
 * delegate creates the tables on a new file, checks the stored schema against the expected one,
 * and turns on foreign keys and change tracking at each open. getAutoMigrations supplies the steps
 * from version 1 to 3, so older files reach the version 3 schema the delegate expects. The two DAO
 * getters each build one instance lazily and share it across threads, and clearAllTables empties
 * both tables in one transaction.
 */
package com.miroro.voice.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.miroro.voice.cache.dao.ChatMessageDao;
import com.miroro.voice.cache.dao.ChatMessageDao_Impl;
import com.miroro.voice.cache.dao.ConversationDao;
import com.miroro.voice.cache.dao.ConversationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Cached DAO instances; volatile so a thread that sees a non-null value on the unlocked fast
     * path also sees a fully built object.
     */
    private volatile ChatMessageDao _chatMessageDao;
    private volatile ConversationDao _conversationDao;

    @Override // com.miroro.voice.cache.ChatDatabase
    public ChatMessageDao chatMessageDao() {
        ChatMessageDao _v;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this._chatMessageDao != null) {
            return this._chatMessageDao;
        }
        // Locks on the database object and checks again, so two threads that both passed the first
        // check still create only one ChatMessageDao_Impl.
        synchronized (this) {
            if (this._chatMessageDao == null) {
                this._chatMessageDao = new ChatMessageDao_Impl(this);
            }
            // Read inside the lock, so the value returned is the stored one, whichever thread
            // built it.
            _v = this._chatMessageDao;
        }
        return _v;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when called on the main thread, since the deletes, checkpoint and
        // VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks until commit, so the order of the two deletes cannot trip
            // a check partway through; both tables are empty by commit, so no reference is left.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Messages go first; the conversation delete after it then has no child rows left to
            // cascade to.
            _db.execSQL("DELETE FROM `chat_message`");
            _db.execSQL("DELETE FROM `conversation`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded; if setTransactionSuccessful was not
            // reached, ending the transaction rolls the deletes back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the emptied pages reach the main file
            // before it is compacted; the cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an outer
            // transaction is still open on this connection, for example when this method was
            // called from inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.miroro.voice.cache.ChatDatabase
    public ConversationDao conversationDao() {
        ConversationDao _v;
        // Same double-checked lazy creation as chatMessageDao, under the same lock on the database
        // object.
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDao_Impl(this);
            }
            _v = this._conversationDao;
        }
        return _v;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps are empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The tracker watches only these two tables and tells registered observers when writes
        // touch them.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "chat_message", "conversation");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version this code builds and validates; a file at a lower version is
        // first upgraded through the migrations from getAutoMigrations. The first string after the
        // delegate must equal the identity_hash that createAllTables writes, since RoomOpenHelper
        // compares it with room_master_table on open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Creates the version 3 schema in one step for a new file, already holding the
                // columns that the 1 to 2 and 2 to 3 migrations add, so new and upgraded files
                // pass the same validation. Rows are keyed by conversation plus local message id,
                // so one local_message_id may repeat across conversations; deleting a conversation
                // cascades to its messages once foreign keys are on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`conversation_id` TEXT NOT NULL, `local_message_id` INTEGER NOT NULL, `channel_id` TEXT, `user_id` TEXT, `server_message_id` INTEGER NOT NULL, `message_type` TEXT, `name` TEXT, `shortText` TEXT, `surface_capability` TEXT, `created_at` INTEGER NOT NULL, `message_sent_status` INTEGER NOT NULL, `bot_message_sub_type` TEXT, `bot_pills` TEXT, `agent_name_initials` TEXT, `chat_message_message_type` TEXT, `chat_message_message_query` TEXT, `chat_message_request_attribute_purchaseOrderId` TEXT, `chat_message_request_attribute_orderId` TEXT, `chat_message_request_attribute_clientLocale` TEXT, `chat_message_request_attribute_clientTimeZone` TEXT, `chat_message_request_attribute_clientTimestamp` TEXT, `chat_message_request_attribute_localMessageId` INTEGER, `chat_message_request_attribute_windowTitle` TEXT, `chat_message_request_attribute_chat_request_attribute_event_data_eventType` TEXT, `chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp` INTEGER, `chat_message_request_attribute_chat_request_attribute_event_data_eventMessage` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_id` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_firstName` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_lastName` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_queueId` INTEGER, `chat_message_request_attribute_chat_request_attribute_sender_details_emailId` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_senderType` TEXT, `chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_id` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_firstName` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_lastName` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_emailId` TEXT, `chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType` TEXT, `chat_message_request_attribute_chat_request_attribute_template_info_line1` TEXT, `chat_message_request_attribute_chat_request_attribute_template_info_line2` TEXT, `chat_message_request_attribute_chat_request_attribute_template_info_line3` TEXT, `chat_message_request_attribute_chat_request_attribute_template_info_line4` TEXT, `chat_message_additional_data_buttonText` TEXT, `chat_message_additional_data_buttonValue` TEXT, PRIMARY KEY(`conversation_id`, `local_message_id`), FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`conversation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` TEXT NOT NULL, `status` TEXT NOT NULL, `chat_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))");
                // Room's bookkeeping table, which records the schema hash for later opens to
                // compare against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one bookkeeping row even if this
                // statement runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6495f9297336113e8e55b629f4f2683e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // chat_message is dropped before conversation, the table it references.
                _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
                _db.execSQL("DROP TABLE IF EXISTS `conversation`");
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // Walks the registered callbacks and throws NullPointerException on a null
                    // entry; no callback method is invoked in this loop.
                    int childCount = list.size();
                    for (int i = 0; i < childCount; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) ChatDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int childCount = list.size();
                    for (int i = 0; i < childCount; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) ChatDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on the database object before the steps below and any
                // later query use it.
                ChatDatabase_Impl.this.mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so it is
                // switched on at every open; without it the ON DELETE CASCADE from conversation to
                // chat_message would not fire.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Attaches change tracking to this connection, so observers of chat_message and
                // conversation hear about writes.
                ChatDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // User callbacks run last, after foreign keys and tracking are ready, and each
                // receives the open connection in registration order.
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int childCount = list.size();
                    for (int i = 0; i < childCount; i++) {
                        ((RoomDatabase.Callback) ChatDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any of Room's FTS content sync triggers before the migrations alter the
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected chat_message description; the map is sized for its 47
                // columns. In each Column the boolean is NOT NULL and the int after the type is
                // the position in the primary key: 1 for conversation_id and 2 for
                // local_message_id, matching PRIMARY KEY(conversation_id, local_message_id), and 0
                // for every column outside the key.
                HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<>(47);
                _columnsChatMessage.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
                _columnsChatMessage.put("local_message_id", new TableInfo.Column("local_message_id", "INTEGER", true, 2, null, 1));
                _columnsChatMessage.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                // server_message_id, created_at and message_sent_status are NOT NULL although
                // outside the key, as in the CREATE statement.
                _columnsChatMessage.put("server_message_id", new TableInfo.Column("server_message_id", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("message_type", new TableInfo.Column("message_type", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("shortText", new TableInfo.Column("shortText", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("surface_capability", new TableInfo.Column("surface_capability", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("message_sent_status", new TableInfo.Column("message_sent_status", "INTEGER", true, 0, null, 1));
                // The columns added by the migrations, here and in the next two entries and for
                // the two button columns, are expected as nullable TEXT, as the ALTER TABLE
                // statements create them.
                _columnsChatMessage.put("bot_message_sub_type", new TableInfo.Column("bot_message_sub_type", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("bot_pills", new TableInfo.Column("bot_pills", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("agent_name_initials", new TableInfo.Column("agent_name_initials", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_message_type", new TableInfo.Column("chat_message_message_type", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_message_query", new TableInfo.Column("chat_message_message_query", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_purchaseOrderId", new TableInfo.Column("chat_message_request_attribute_purchaseOrderId", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_orderId", new TableInfo.Column("chat_message_request_attribute_orderId", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_clientLocale", new TableInfo.Column("chat_message_request_attribute_clientLocale", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_clientTimeZone", new TableInfo.Column("chat_message_request_attribute_clientTimeZone", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_clientTimestamp", new TableInfo.Column("chat_message_request_attribute_clientTimestamp", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_localMessageId", new TableInfo.Column("chat_message_request_attribute_localMessageId", "INTEGER", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_windowTitle", new TableInfo.Column("chat_message_request_attribute_windowTitle", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_event_data_eventType", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_event_data_eventType", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp", "INTEGER", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_event_data_eventMessage", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_event_data_eventMessage", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_id", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_firstName", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_firstName", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_lastName", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_lastName", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_queueId", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_queueId", "INTEGER", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_emailId", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_emailId", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_senderType", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_senderType", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_id", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_firstName", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_firstName", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_lastName", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_lastName", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_emailId", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_emailId", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_template_info_line1", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_template_info_line1", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_template_info_line2", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_template_info_line2", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_template_info_line3", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_template_info_line3", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_request_attribute_chat_request_attribute_template_info_line4", new TableInfo.Column("chat_message_request_attribute_chat_request_attribute_template_info_line4", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chat_message_additional_data_buttonText", new TableInfo.Column("chat_message_additional_data_buttonText", "TEXT", false, 0, null, 1));
                // putColumn adds the 47th column and returns an empty foreign key set with initial
                // capacity 1, which the next line fills with the table's one key.
                HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = putColumn(_columnsChatMessage, "chat_message_additional_data_buttonValue", new TableInfo.Column("chat_message_additional_data_buttonValue", "TEXT", false, 0, null, 1), 1);
                // Arguments are referenced table, on-delete action, on-update action, child
                // columns and parent columns, matching the FOREIGN KEY clause in createAllTables.
                _foreignKeysChatMessage.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("conversation_id")));
                // No indices are declared, so the expected index set is empty.
                HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<>(0);
                TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
                // Reads the live table's columns, foreign keys and indices from the file for
                // comparison; the expected columns sit in a map keyed by name, so the order in
                // which ALTER TABLE appended columns does not enter the comparison.
                TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    // Stops at the first mismatching table, so conversation is not checked when
                    // chat_message differs; the message names the table and entity class, then the
                    // expected description, then the one found.
                    return new RoomOpenHelper.ValidationResult(false, concat("chat_message(com.miroro.voice.cache.entity.ChatMessageEntity).\n Expected:\n", _infoChatMessage, "\n Found:\n", _existingChatMessage));
                }
                // Same check for conversation: four NOT NULL columns, with conversation_id alone
                // as the key at position 1.
                HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<>(4);
                _columnsConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
                _columnsConversation.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsConversation.put("chat_type", new TableInfo.Column("chat_type", "TEXT", true, 0, null, 1));
                // Capacity 0 because conversation has no foreign keys; the returned set stays
                // empty.
                HashSet<TableInfo.ForeignKey> _foreignKeysConversation = putColumn(_columnsConversation, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesConversation = new HashSet<>(0);
                TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
                TableInfo _existingConversation = TableInfo.read(_db, "conversation");
                if (!_infoConversation.equals(_existingConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, concat("conversation(com.miroro.voice.cache.entity.ConversationEntity).\n Expected:\n", _infoConversation, "\n Found:\n", _existingConversation));
                }
                // Both tables matched, so Room accepts the file; the null is the absent error
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6495f9297336113e8e55b629f4f2683e", "4664aa415f86ce96a358018a21253907");
        // Wraps the Room helper as the open callback for the configured context and file name.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory from the configuration builds the actual SQLite helper that Room then uses
        // to open the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Listed in version order, so Room can chain them: a version 1 file runs 1 to 2 then 2 to
        // 3, and a version 2 file runs only 2 to 3. The spec map is not read, since neither
        // migration takes a spec.
        return Arrays.asList(new Migration[]{new ChatDatabase_AutoMigration_1_2_Impl(), new ChatDatabase_AutoMigration_2_3_Impl()});
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, to match the unread spec map above: neither migration declares a spec class that
        // Room must be given.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check when building the database that each one was supplied.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /** Puts the last column of a table into its map and gives the table's foreign key set. */
    private static HashSet putColumn(HashMap map, String name, TableInfo.Column column, int foreignKeys) {
        // The int is only the initial capacity of the returned empty set, not a count of keys in
        // it: 1 for chat_message, which then gets its one key, and 0 for conversation, which gets
        // none.
        map.put(name, column);
        return new HashSet(foreignKeys);
    }

    /**
     * String concatenation converts each part as String.valueOf does, so a null found description
     * prints as "null" instead of throwing.
     */
    private static String concat(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }
}
