/*
 * Upgrades the chat database from schema version 1 to 2 by adding four nullable TEXT columns to
 * chat_message; rows already present get NULL in each new column.
 */
package com.miroro.voice.cache;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


class ChatDatabase_AutoMigration_1_2_Impl extends Migration {
    public ChatDatabase_AutoMigration_1_2_Impl() {
        // Room picks this step when a file at version 1 has to reach version 2 or later.
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `chat_message_additional_data_buttonText` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `bot_message_sub_type` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `chat_message_additional_data_buttonValue` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `bot_pills` TEXT DEFAULT NULL");
    }
}
