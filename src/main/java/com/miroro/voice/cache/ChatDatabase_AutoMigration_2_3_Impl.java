/*
 * Upgrades the chat database from schema version 2 to 3 by adding one nullable TEXT column,
 * agent_name_initials, to chat_message, leaving existing rows NULL there.
 */
package com.miroro.voice.cache;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ChatDatabase_AutoMigration_2_3_Impl extends Migration {
    public ChatDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `agent_name_initials` TEXT DEFAULT NULL");
    }
}
