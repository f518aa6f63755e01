/*
 * Persists chat messages in the chat_message table through Room and reads them back as
 * ChatMessageEntity objects. The constructor builds every SQL statement once: two insertion
 * adapters that differ only in how they handle a conflict, a delete adapter and an update adapter
 * that match rows on conversation_id plus local_message_id, and four shared UPDATE or DELETE
 * statements. Writers flatten a message and its nested message, request attribute, event, sender,
 * receiver, template and button objects into 47 bound columns. The four row readers reverse that
 * mapping, rebuilding a nested object only when at least one of its columns is non-null.
 * Suspending methods run through CoroutinesRoom or withTransaction, two blocking methods run on
 * the caller's thread inside their own transaction, and getAllMessagesByConversation returns
 * LiveData that re-runs its query when Room reports that chat_message changed.
 */
package com.miroro.voice.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miroro.voice.cache.converters.BotPillsListConverter;
import com.miroro.voice.cache.entity.AdditionalDataEntity;
import com.miroro.voice.cache.entity.BotPillsEntity;
import com.miroro.voice.cache.entity.ChatMessageEntity;
import com.miroro.voice.cache.entity.ChatRequestAttributeEntity;
import com.miroro.voice.cache.entity.EventDataEntity;
import com.miroro.voice.cache.entity.MessageEntity;
import com.miroro.voice.cache.entity.ReceiverDetailsEntity;
import com.miroro.voice.cache.entity.SenderDetailsEntity;
import com.miroro.voice.cache.entity.TemplateInfoEntity;
import com.miroro.voice.model.BotMessageSubType;
import com.miroro.voice.model.ConversationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract ChatMessageDao against a single RoomDatabase. Every adapter and shared
 * statement is created in the constructor and kept for the life of the instance, so the SQL text
 * is fixed at construction. The two save methods are the only ones that delegate work to the
 * superclass. Every other method runs its own SQL directly.
 */
public final class ChatMessageDao_Impl extends ChatMessageDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class is bound
   * to. Transactions opened here through beginTransaction and endTransaction nest with any
   * transaction Room already has open on the same thread.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert(ChatMessageEntity[]). Its INSERT OR ABORT makes a row whose
   * conversation_id and local_message_id pair already exists fail the whole statement instead of
   * overwriting the stored row.
   */
  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  /**
   * Used only by the single-message insert. Its INSERT OR REPLACE lets a message that is written
   * again with the same key replace the stored row, where the array insert would fail with a
   * constraint error.
   */
  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity_1;

  /**
   * Deletes the row that matches the entity's conversation_id and local_message_id. No other
   * column of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __deletionAdapterOfChatMessageEntity;

  /**
   * Rewrites all 47 columns of the row that matches the entity's key pair. UPDATE OR ABORT makes a
   * constraint failure abort the statement.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __updateAdapterOfChatMessageEntity;

  /**
   * Shared DELETE statement for callers that hold only the key values and no entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByConversationAndLocalId;

  /**
   * Shared UPDATE statement that changes the status column across every conversation at once, with
   * no key filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingMessagesAsFailed;

  /**
   * Shared UPDATE statement that rewrites created_at for a filtered set of rows in one
   * conversation.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPendingAndFailedMessagesWithLatestServerTimestamp;

  /**
   * Shared UPDATE statement that changes the status of one keyed row, and only while that row's
   * status is 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkMessageAsFailed;

  /**
   * One converter instance shared by all three write adapters and all four row readers. It turns
   * the bot pills list into a single text column and back.
   */
  private final BotPillsListConverter __botPillsListConverter = new BotPillsListConverter();

  /**
   * Only stores the database and compiles nothing: each adapter or SharedSQLiteStatement built
   * here supplies its SQL on demand through createQuery, and Room compiles it when a method first
   * uses it.
   */
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order in bind must follow the column list in createQuery position by position.
    // Adding a field to ChatMessageEntity means changing both places and the four row readers
    // together.
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The 47 columns run in order: 14 top-level message columns, then 2 embedded message
        // columns, 29 request attribute columns including their event, sender, receiver and
        // template groups, and 2 button columns. There are 47 placeholders to match.
        return "INSERT OR ABORT INTO `chat_message` (`conversation_id`,`local_message_id`,`channel_id`,`user_id`,`server_message_id`,`message_type`,`name`,`shortText`,`surface_capability`,`created_at`,`message_sent_status`,`bot_message_sub_type`,`bot_pills`,`agent_name_initials`,`chat_message_message_type`,`chat_message_message_query`,`chat_message_request_attribute_purchaseOrderId`,`chat_message_request_attribute_orderId`,`chat_message_request_attribute_clientLocale`,`chat_message_request_attribute_clientTimeZone`,`chat_message_request_attribute_clientTimestamp`,`chat_message_request_attribute_localMessageId`,`chat_message_request_attribute_windowTitle`,`chat_message_request_attribute_chat_request_attribute_event_data_eventType`,`chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp`,`chat_message_request_attribute_chat_request_attribute_event_data_eventMessage`,`chat_message_request_attribute_chat_request_attribute_sender_details_id`,`chat_message_request_attribute_chat_request_attribute_sender_details_firstName`,`chat_message_request_attribute_chat_request_attribute_sender_details_lastName`,`chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl`,`chat_message_request_attribute_chat_request_attribute_sender_details_queueId`,`chat_message_request_attribute_chat_request_attribute_sender_details_emailId`,`chat_message_request_attribute_chat_request_attribute_sender_details_senderType`,`chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber`,`chat_message_request_attribute_chat_request_attribute_receiver_details_id`,`chat_message_request_attribute_chat_request_attribute_receiver_details_firstName`,`chat_message_request_attribute_chat_request_attribute_receiver_details_lastName`,`chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl`,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType`,`chat_message_request_attribute_chat_request_attribute_receiver_details_emailId`,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType`,`chat_message_request_attribute_chat_request_attribute_template_info_line1`,`chat_message_request_attribute_chat_request_attribute_template_info_line2`,`chat_message_request_attribute_chat_request_attribute_template_info_line3`,`chat_message_request_attribute_chat_request_attribute_template_info_line4`,`chat_message_additional_data_buttonText`,`chat_message_additional_data_buttonValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        // Each nullable String follows the same pattern: a Java null is bound as SQL NULL, because
        // bindString rejects null.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        // A primitive long, so column 2 always receives a number and never NULL. With the
        // conversation id it forms the key that the delete and update adapters match on.
        stmt.bindLong(2, value.getLocalMessageId());
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // Also a primitive long, so a message without a server id still stores a number here. The
        // queries further down treat 0 and values above 0 differently.
        stmt.bindLong(5, value.getServerMessageId());
        if (value.getMessageType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageType());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortText());
        }
        if (value.getSurfaceCapability() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurfaceCapability());
        }
        // created_at and message_sent_status are primitives and are bound without a null check.
        // The ordering query for the LiveData list sorts by created_at.
        stmt.bindLong(10, value.getCreatedAt());
        stmt.bindLong(11, value.getMessageSendStatus());
        // The enum is stored by its constant name through __BotMessageSubType_enumToString, so
        // renaming a BotMessageSubType constant makes rows already stored with the old name fail
        // to read back.
        if (value.getBotMessageSubType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __BotMessageSubType_enumToString(value.getBotMessageSubType()));
        }
        // The whole pills list becomes one text value. When the converter returns null the column
        // is NULL, and readers hand that null straight back to jsonStringToList.
        final String _tmp = __botPillsListConverter.listToJson(value.getBotPills());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getAgentNameInitials() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgentNameInitials());
        }
        // The embedded MessageEntity takes columns 15 and 16. These are separate from column 6,
        // message_type, even though both hold a type value.
        final MessageEntity _tmpMessage = value.getMessage();
        if (_tmpMessage != null) {
          if (_tmpMessage.getType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMessage.getType());
          }
          if (_tmpMessage.getQuery() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMessage.getQuery());
          }
        } else {
          // A missing message and a message whose type and query are both null store the same two
          // NULLs. Readers turn two NULLs into a null message, so the second case reads back as
          // null rather than as an empty MessageEntity.
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Request attributes own columns 17 through 45. Their event, sender, receiver and template
        // objects are nested inside this range, so a null attributes object must null all 29
        // columns.
        final ChatRequestAttributeEntity _tmpRequestAttributes = value.getRequestAttributes();
        if (_tmpRequestAttributes != null) {
          if (_tmpRequestAttributes.getPurchaseOrderId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRequestAttributes.getPurchaseOrderId());
          }
          if (_tmpRequestAttributes.getOrderId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRequestAttributes.getOrderId());
          }
          if (_tmpRequestAttributes.getClientLocale() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRequestAttributes.getClientLocale());
          }
          if (_tmpRequestAttributes.getClientTimeZone() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRequestAttributes.getClientTimeZone());
          }
          if (_tmpRequestAttributes.getClientTimestamp() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRequestAttributes.getClientTimestamp());
          }
          // The attributes carry their own boxed local message id in column 22, independent of the
          // row key in column 2. Here a null is stored as NULL rather than as 0.
          if (_tmpRequestAttributes.getLocalMessageId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRequestAttributes.getLocalMessageId());
          }
          if (_tmpRequestAttributes.getWindowTitle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRequestAttributes.getWindowTitle());
          }
          // Event data takes columns 24 to 26 and is skipped as a group when absent.
          final EventDataEntity _tmpEventData = _tmpRequestAttributes.getEventData();
          if (_tmpEventData != null) {
            if (_tmpEventData.getEventType() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpEventData.getEventType());
            }
            // The event timestamp is a primitive, so whenever an event object exists column 25 is
            // non-null. Example: an event with null type, timestamp 0 and null message stores 0 in
            // column 25, and readers still rebuild it as an EventDataEntity.
            stmt.bindLong(25, _tmpEventData.getEventTimestamp());
            if (_tmpEventData.getEventMessage() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpEventData.getEventMessage());
            }
          } else {
            // A missing event leaves all three of its columns NULL, which readers treat as "no
            // event".
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          // Sender details fill columns 27 to 34.
          final SenderDetailsEntity _tmpSenderDetails = _tmpRequestAttributes.getSenderDetails();
          if (_tmpSenderDetails != null) {
            if (_tmpSenderDetails.getId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpSenderDetails.getId());
            }
            if (_tmpSenderDetails.getFirstName() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpSenderDetails.getFirstName());
            }
            if (_tmpSenderDetails.getLastName() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpSenderDetails.getLastName());
            }
            if (_tmpSenderDetails.getAvatarUrl() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpSenderDetails.getAvatarUrl());
            }
            // queueId is a boxed Long, bound as an integer when present and as NULL when absent,
            // unlike the String fields around it.
            if (_tmpSenderDetails.getQueueId() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindLong(31, _tmpSenderDetails.getQueueId());
            }
            if (_tmpSenderDetails.getEmailId() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpSenderDetails.getEmailId());
            }
            if (_tmpSenderDetails.getSenderType() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSenderDetails.getSenderType());
            }
            if (_tmpSenderDetails.getChatTopicSerialNumber() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpSenderDetails.getChatTopicSerialNumber());
            }
          } else {
            // With no sender object, all eight sender columns are NULL. Readers then leave the
            // sender null, provided these eight columns are all NULL.
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31); stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34);
          }
          // Receiver details fill columns 35 to 41, seven values with no numeric field.
          final ReceiverDetailsEntity _tmpReceiverDetails = _tmpRequestAttributes.getReceiverDetails();
          if (_tmpReceiverDetails != null) {
            if (_tmpReceiverDetails.getId() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpReceiverDetails.getId());
            }
            if (_tmpReceiverDetails.getFirstName() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpReceiverDetails.getFirstName());
            }
            if (_tmpReceiverDetails.getLastName() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpReceiverDetails.getLastName());
            }
            if (_tmpReceiverDetails.getAvatarUrl() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpReceiverDetails.getAvatarUrl());
            }
            if (_tmpReceiverDetails.getReceiverNotificationType() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpReceiverDetails.getReceiverNotificationType());
            }
            if (_tmpReceiverDetails.getEmailId() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpReceiverDetails.getEmailId());
            }
            if (_tmpReceiverDetails.getReceiverType() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpReceiverDetails.getReceiverType());
            }
          } else {
            // A null receiver nulls all seven receiver columns.
            stmt.bindNull(35); stmt.bindNull(36); stmt.bindNull(37); stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          // Template info takes the four line columns, 42 to 45.
          final TemplateInfoEntity _tmpTemplateInfo = _tmpRequestAttributes.getTemplateInfo();
          if (_tmpTemplateInfo != null) {
            if (_tmpTemplateInfo.getLine1() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpTemplateInfo.getLine1());
            }
            if (_tmpTemplateInfo.getLine2() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpTemplateInfo.getLine2());
            }
            if (_tmpTemplateInfo.getLine3() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpTemplateInfo.getLine3());
            }
            if (_tmpTemplateInfo.getLine4() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpTemplateInfo.getLine4());
            }
          } else {
            // A null template nulls its four line columns, so the template reads back as null.
            stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44); stmt.bindNull(45);
          }
        } else {
          // Without request attributes, every column from 17 to 45 is nulled, including the nested
          // groups, because no nested object can exist without its parent. If any column in the
          // range were left unbound, a value bound earlier on this reused statement could carry
          // into the row.
          stmt.bindNull(17); stmt.bindNull(18); stmt.bindNull(19); stmt.bindNull(20);
          stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23); stmt.bindNull(24);
          stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27); stmt.bindNull(28);
          stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31); stmt.bindNull(32);
          stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35); stmt.bindNull(36);
          stmt.bindNull(37); stmt.bindNull(38); stmt.bindNull(39); stmt.bindNull(40);
          stmt.bindNull(41); stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44);
          stmt.bindNull(45);
        }
        // Additional data is independent of the request attributes and fills the last two columns,
        // 46 and 47.
        final AdditionalDataEntity _tmpAdditionalData = value.getAdditionalData();
        if (_tmpAdditionalData != null) {
          if (_tmpAdditionalData.getButtonText() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAdditionalData.getButtonText());
          }
          if (_tmpAdditionalData.getButtonValue() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAdditionalData.getButtonValue());
          }
        } else {
          // Both button columns are NULL when there is no additional data. This case reads back as
          // null, as does a button object whose text and value are both null.
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      }
    };
    // Binds exactly like the ABORT adapter; only the conflict clause in createQuery differs. A
    // change to one bind method must be copied to the other, or the two insert paths will store
    // different columns.
    this.__insertionAdapterOfChatMessageEntity_1 = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Same 47 columns and placeholders as the ABORT statement. OR REPLACE removes an existing
        // row with the same key before inserting, so every column of the old row is lost, not just
        // those that changed.
        return "INSERT OR REPLACE INTO `chat_message` (`conversation_id`,`local_message_id`,`channel_id`,`user_id`,`server_message_id`,`message_type`,`name`,`shortText`,`surface_capability`,`created_at`,`message_sent_status`,`bot_message_sub_type`,`bot_pills`,`agent_name_initials`,`chat_message_message_type`,`chat_message_message_query`,`chat_message_request_attribute_purchaseOrderId`,`chat_message_request_attribute_orderId`,`chat_message_request_attribute_clientLocale`,`chat_message_request_attribute_clientTimeZone`,`chat_message_request_attribute_clientTimestamp`,`chat_message_request_attribute_localMessageId`,`chat_message_request_attribute_windowTitle`,`chat_message_request_attribute_chat_request_attribute_event_data_eventType`,`chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp`,`chat_message_request_attribute_chat_request_attribute_event_data_eventMessage`,`chat_message_request_attribute_chat_request_attribute_sender_details_id`,`chat_message_request_attribute_chat_request_attribute_sender_details_firstName`,`chat_message_request_attribute_chat_request_attribute_sender_details_lastName`,`chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl`,`chat_message_request_attribute_chat_request_attribute_sender_details_queueId`,`chat_message_request_attribute_chat_request_attribute_sender_details_emailId`,`chat_message_request_attribute_chat_request_attribute_sender_details_senderType`,`chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber`,`chat_message_request_attribute_chat_request_attribute_receiver_details_id`,`chat_message_request_attribute_chat_request_attribute_receiver_details_firstName`,`chat_message_request_attribute_chat_request_attribute_receiver_details_lastName`,`chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl`,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType`,`chat_message_request_attribute_chat_request_attribute_receiver_details_emailId`,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType`,`chat_message_request_attribute_chat_request_attribute_template_info_line1`,`chat_message_request_attribute_chat_request_attribute_template_info_line2`,`chat_message_request_attribute_chat_request_attribute_template_info_line3`,`chat_message_request_attribute_chat_request_attribute_template_info_line4`,`chat_message_additional_data_buttonText`,`chat_message_additional_data_buttonValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        // Column 2 again takes the primitive local id, which with the conversation id decides
        // whether OR REPLACE finds an existing row to remove.
        stmt.bindLong(2, value.getLocalMessageId());
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getServerMessageId());
        if (value.getMessageType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageType());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortText());
        }
        if (value.getSurfaceCapability() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurfaceCapability());
        }
        stmt.bindLong(10, value.getCreatedAt());
        stmt.bindLong(11, value.getMessageSendStatus());
        // The enum name written here must be one of the five names that
        // __BotMessageSubType_stringToEnum accepts, or every later read of this row throws.
        if (value.getBotMessageSubType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __BotMessageSubType_enumToString(value.getBotMessageSubType()));
        }
        // This adapter uses the same shared converter instance as the other two.
        final String _tmp_1 = __botPillsListConverter.listToJson(value.getBotPills());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getAgentNameInitials() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgentNameInitials());
        }
        final MessageEntity _tmpMessage_1 = value.getMessage();
        if (_tmpMessage_1 != null) {
          if (_tmpMessage_1.getType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMessage_1.getType());
          }
          if (_tmpMessage_1.getQuery() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMessage_1.getQuery());
          }
        } else {
          // A null message writes NULLs to 15 and 16, the same as the ABORT adapter.
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ChatRequestAttributeEntity _tmpRequestAttributes_1 = value.getRequestAttributes();
        if (_tmpRequestAttributes_1 != null) {
          if (_tmpRequestAttributes_1.getPurchaseOrderId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRequestAttributes_1.getPurchaseOrderId());
          }
          if (_tmpRequestAttributes_1.getOrderId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRequestAttributes_1.getOrderId());
          }
          if (_tmpRequestAttributes_1.getClientLocale() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRequestAttributes_1.getClientLocale());
          }
          if (_tmpRequestAttributes_1.getClientTimeZone() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRequestAttributes_1.getClientTimeZone());
          }
          if (_tmpRequestAttributes_1.getClientTimestamp() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRequestAttributes_1.getClientTimestamp());
          }
          // The nested local id is boxed and may be null, unlike the row key bound in column 2.
          if (_tmpRequestAttributes_1.getLocalMessageId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRequestAttributes_1.getLocalMessageId());
          }
          if (_tmpRequestAttributes_1.getWindowTitle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRequestAttributes_1.getWindowTitle());
          }
          final EventDataEntity _tmpEventData_1 = _tmpRequestAttributes_1.getEventData();
          if (_tmpEventData_1 != null) {
            if (_tmpEventData_1.getEventType() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpEventData_1.getEventType());
            }
            // As in the ABORT adapter, a present event always stores a number in column 25.
            stmt.bindLong(25, _tmpEventData_1.getEventTimestamp());
            if (_tmpEventData_1.getEventMessage() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpEventData_1.getEventMessage());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          final SenderDetailsEntity _tmpSenderDetails_1 = _tmpRequestAttributes_1.getSenderDetails();
          if (_tmpSenderDetails_1 != null) {
            if (_tmpSenderDetails_1.getId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpSenderDetails_1.getId());
            }
            if (_tmpSenderDetails_1.getFirstName() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpSenderDetails_1.getFirstName());
            }
            if (_tmpSenderDetails_1.getLastName() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpSenderDetails_1.getLastName());
            }
            if (_tmpSenderDetails_1.getAvatarUrl() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpSenderDetails_1.getAvatarUrl());
            }
            // The boxed queue id is written as an integer or NULL.
            if (_tmpSenderDetails_1.getQueueId() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindLong(31, _tmpSenderDetails_1.getQueueId());
            }
            if (_tmpSenderDetails_1.getEmailId() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpSenderDetails_1.getEmailId());
            }
            if (_tmpSenderDetails_1.getSenderType() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSenderDetails_1.getSenderType());
            }
            if (_tmpSenderDetails_1.getChatTopicSerialNumber() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpSenderDetails_1.getChatTopicSerialNumber());
            }
          } else {
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31); stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34);
          }
          final ReceiverDetailsEntity _tmpReceiverDetails_1 = _tmpRequestAttributes_1.getReceiverDetails();
          if (_tmpReceiverDetails_1 != null) {
            if (_tmpReceiverDetails_1.getId() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpReceiverDetails_1.getId());
            }
            if (_tmpReceiverDetails_1.getFirstName() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpReceiverDetails_1.getFirstName());
            }
            if (_tmpReceiverDetails_1.getLastName() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpReceiverDetails_1.getLastName());
            }
            if (_tmpReceiverDetails_1.getAvatarUrl() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpReceiverDetails_1.getAvatarUrl());
            }
            if (_tmpReceiverDetails_1.getReceiverNotificationType() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpReceiverDetails_1.getReceiverNotificationType());
            }
            if (_tmpReceiverDetails_1.getEmailId() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpReceiverDetails_1.getEmailId());
            }
            if (_tmpReceiverDetails_1.getReceiverType() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpReceiverDetails_1.getReceiverType());
            }
          } else {
            stmt.bindNull(35); stmt.bindNull(36); stmt.bindNull(37); stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          final TemplateInfoEntity _tmpTemplateInfo_1 = _tmpRequestAttributes_1.getTemplateInfo();
          if (_tmpTemplateInfo_1 != null) {
            if (_tmpTemplateInfo_1.getLine1() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpTemplateInfo_1.getLine1());
            }
            if (_tmpTemplateInfo_1.getLine2() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpTemplateInfo_1.getLine2());
            }
            if (_tmpTemplateInfo_1.getLine3() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpTemplateInfo_1.getLine3());
            }
            if (_tmpTemplateInfo_1.getLine4() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpTemplateInfo_1.getLine4());
            }
          } else {
            stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44); stmt.bindNull(45);
          }
        } else {
          // Nulls the whole request-attribute range when the attributes are absent, keeping the
          // replaced row's columns from surviving in spirit: OR REPLACE writes a fresh row, so
          // every column has to be bound.
          stmt.bindNull(17); stmt.bindNull(18); stmt.bindNull(19); stmt.bindNull(20);
          stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23); stmt.bindNull(24);
          stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27); stmt.bindNull(28);
          stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31); stmt.bindNull(32);
          stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35); stmt.bindNull(36);
          stmt.bindNull(37); stmt.bindNull(38); stmt.bindNull(39); stmt.bindNull(40);
          stmt.bindNull(41); stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44);
          stmt.bindNull(45);
        }
        final AdditionalDataEntity _tmpAdditionalData_1 = value.getAdditionalData();
        if (_tmpAdditionalData_1 != null) {
          if (_tmpAdditionalData_1.getButtonText() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAdditionalData_1.getButtonText());
          }
          if (_tmpAdditionalData_1.getButtonValue() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAdditionalData_1.getButtonValue());
          }
        } else {
          // Button columns get NULL together when the button object is absent.
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      }
    };
    // Room's delete path: handle binds the two key values and executes the DELETE once per entity.
    this.__deletionAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key pair is in the WHERE clause, so every other field of the entity passed in
        // is ignored. A missing row deletes nothing and does not raise an error.
        return "DELETE FROM `chat_message` WHERE `conversation_id` = ? AND `local_message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        // A null conversation id binds NULL, and `conversation_id = NULL` is never true in SQL, so
        // such an entity deletes nothing.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        // The primitive local id completes the key match.
        stmt.bindLong(2, value.getLocalMessageId());
      }
    };
    // Room's update path: positions 1 to 47 carry the new values and positions 48 and 49 locate
    // the row.
    this.__updateAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // SET writes all 47 columns, and WHERE then matches on the same key pair. An entity with
        // no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `chat_message` SET `conversation_id` = ?,`local_message_id` = ?,`channel_id` = ?,`user_id` = ?,`server_message_id` = ?,`message_type` = ?,`name` = ?,`shortText` = ?,`surface_capability` = ?,`created_at` = ?,`message_sent_status` = ?,`bot_message_sub_type` = ?,`bot_pills` = ?,`agent_name_initials` = ?,`chat_message_message_type` = ?,`chat_message_message_query` = ?,`chat_message_request_attribute_purchaseOrderId` = ?,`chat_message_request_attribute_orderId` = ?,`chat_message_request_attribute_clientLocale` = ?,`chat_message_request_attribute_clientTimeZone` = ?,`chat_message_request_attribute_clientTimestamp` = ?,`chat_message_request_attribute_localMessageId` = ?,`chat_message_request_attribute_windowTitle` = ?,`chat_message_request_attribute_chat_request_attribute_event_data_eventType` = ?,`chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp` = ?,`chat_message_request_attribute_chat_request_attribute_event_data_eventMessage` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_id` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_firstName` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_lastName` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_queueId` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_emailId` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_senderType` = ?,`chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_id` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_firstName` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_lastName` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_emailId` = ?,`chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType` = ?,`chat_message_request_attribute_chat_request_attribute_template_info_line1` = ?,`chat_message_request_attribute_chat_request_attribute_template_info_line2` = ?,`chat_message_request_attribute_chat_request_attribute_template_info_line3` = ?,`chat_message_request_attribute_chat_request_attribute_template_info_line4` = ?,`chat_message_additional_data_buttonText` = ?,`chat_message_additional_data_buttonValue` = ? WHERE `conversation_id` = ? AND `local_message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        // Positions 1 to 47 repeat the insert binding so that SET receives every column in the
        // same order as the insert column list.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        stmt.bindLong(2, value.getLocalMessageId());
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getServerMessageId());
        if (value.getMessageType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageType());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortText());
        }
        if (value.getSurfaceCapability() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurfaceCapability());
        }
        stmt.bindLong(10, value.getCreatedAt());
        stmt.bindLong(11, value.getMessageSendStatus());
        if (value.getBotMessageSubType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __BotMessageSubType_enumToString(value.getBotMessageSubType()));
        }
        // The pills list goes through the same converter used by both inserts, so an updated row
        // stays readable by jsonStringToList.
        final String _tmp_2 = __botPillsListConverter.listToJson(value.getBotPills());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getAgentNameInitials() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgentNameInitials());
        }
        final MessageEntity _tmpMessage_2 = value.getMessage();
        if (_tmpMessage_2 != null) {
          if (_tmpMessage_2.getType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMessage_2.getType());
          }
          if (_tmpMessage_2.getQuery() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMessage_2.getQuery());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ChatRequestAttributeEntity _tmpRequestAttributes_2 = value.getRequestAttributes();
        if (_tmpRequestAttributes_2 != null) {
          if (_tmpRequestAttributes_2.getPurchaseOrderId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRequestAttributes_2.getPurchaseOrderId());
          }
          if (_tmpRequestAttributes_2.getOrderId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRequestAttributes_2.getOrderId());
          }
          if (_tmpRequestAttributes_2.getClientLocale() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRequestAttributes_2.getClientLocale());
          }
          if (_tmpRequestAttributes_2.getClientTimeZone() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRequestAttributes_2.getClientTimeZone());
          }
          if (_tmpRequestAttributes_2.getClientTimestamp() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRequestAttributes_2.getClientTimestamp());
          }
          if (_tmpRequestAttributes_2.getLocalMessageId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRequestAttributes_2.getLocalMessageId());
          }
          if (_tmpRequestAttributes_2.getWindowTitle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRequestAttributes_2.getWindowTitle());
          }
          final EventDataEntity _tmpEventData_2 = _tmpRequestAttributes_2.getEventData();
          if (_tmpEventData_2 != null) {
            if (_tmpEventData_2.getEventType() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpEventData_2.getEventType());
            }
            stmt.bindLong(25, _tmpEventData_2.getEventTimestamp());
            if (_tmpEventData_2.getEventMessage() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpEventData_2.getEventMessage());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          final SenderDetailsEntity _tmpSenderDetails_2 = _tmpRequestAttributes_2.getSenderDetails();
          if (_tmpSenderDetails_2 != null) {
            if (_tmpSenderDetails_2.getId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpSenderDetails_2.getId());
            }
            if (_tmpSenderDetails_2.getFirstName() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpSenderDetails_2.getFirstName());
            }
            if (_tmpSenderDetails_2.getLastName() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpSenderDetails_2.getLastName());
            }
            if (_tmpSenderDetails_2.getAvatarUrl() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpSenderDetails_2.getAvatarUrl());
            }
            if (_tmpSenderDetails_2.getQueueId() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindLong(31, _tmpSenderDetails_2.getQueueId());
            }
            if (_tmpSenderDetails_2.getEmailId() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpSenderDetails_2.getEmailId());
            }
            if (_tmpSenderDetails_2.getSenderType() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSenderDetails_2.getSenderType());
            }
            if (_tmpSenderDetails_2.getChatTopicSerialNumber() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpSenderDetails_2.getChatTopicSerialNumber());
            }
          } else {
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31); stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34);
          }
          final ReceiverDetailsEntity _tmpReceiverDetails_2 = _tmpRequestAttributes_2.getReceiverDetails();
          if (_tmpReceiverDetails_2 != null) {
            if (_tmpReceiverDetails_2.getId() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpReceiverDetails_2.getId());
            }
            if (_tmpReceiverDetails_2.getFirstName() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpReceiverDetails_2.getFirstName());
            }
            if (_tmpReceiverDetails_2.getLastName() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpReceiverDetails_2.getLastName());
            }
            if (_tmpReceiverDetails_2.getAvatarUrl() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpReceiverDetails_2.getAvatarUrl());
            }
            if (_tmpReceiverDetails_2.getReceiverNotificationType() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpReceiverDetails_2.getReceiverNotificationType());
            }
            if (_tmpReceiverDetails_2.getEmailId() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpReceiverDetails_2.getEmailId());
            }
            if (_tmpReceiverDetails_2.getReceiverType() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpReceiverDetails_2.getReceiverType());
            }
          } else {
            stmt.bindNull(35); stmt.bindNull(36); stmt.bindNull(37); stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          final TemplateInfoEntity _tmpTemplateInfo_2 = _tmpRequestAttributes_2.getTemplateInfo();
          if (_tmpTemplateInfo_2 != null) {
            if (_tmpTemplateInfo_2.getLine1() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpTemplateInfo_2.getLine1());
            }
            if (_tmpTemplateInfo_2.getLine2() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpTemplateInfo_2.getLine2());
            }
            if (_tmpTemplateInfo_2.getLine3() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpTemplateInfo_2.getLine3());
            }
            if (_tmpTemplateInfo_2.getLine4() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpTemplateInfo_2.getLine4());
            }
          } else {
            stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44); stmt.bindNull(45);
          }
        } else {
          // Without request attributes, the update clears all 29 attribute columns on the stored
          // row as well.
          stmt.bindNull(17); stmt.bindNull(18); stmt.bindNull(19); stmt.bindNull(20);
          stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23); stmt.bindNull(24);
          stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27); stmt.bindNull(28);
          stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31); stmt.bindNull(32);
          stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35); stmt.bindNull(36);
          stmt.bindNull(37); stmt.bindNull(38); stmt.bindNull(39); stmt.bindNull(40);
          stmt.bindNull(41); stmt.bindNull(42); stmt.bindNull(43); stmt.bindNull(44);
          stmt.bindNull(45);
        }
        final AdditionalDataEntity _tmpAdditionalData_2 = value.getAdditionalData();
        if (_tmpAdditionalData_2 != null) {
          if (_tmpAdditionalData_2.getButtonText() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAdditionalData_2.getButtonText());
          }
          if (_tmpAdditionalData_2.getButtonValue() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAdditionalData_2.getButtonValue());
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // Positions 48 and 49 bind the key values from the same entity as positions 1 and 2. SET
        // therefore writes the key columns with the values they already match, and this adapter
        // can never move a row to a different key.
        if (value.getConversationId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getConversationId());
        }
        // The local id is bound last to fill the second WHERE placeholder.
        stmt.bindLong(49, value.getLocalMessageId());
      }
    };
    // One compiled DELETE that is acquired and released around each use. Callers must release it
    // after each call, or the next acquire compiles a new statement instead of reusing it.
    this.__preparedStmtOfDeleteMessageByConversationAndLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same WHERE clause as the delete adapter, but it takes raw key values, so callers need no
        // entity.
        final String _query = "DELETE FROM chat_message WHERE conversation_id = ? AND local_message_id = ?";
        return _query;
      }
    };
    // Acquired by updatePendingMessagesAsFailed, which binds nothing because the SQL has no
    // placeholders.
    this.__preparedStmtOfUpdatePendingMessagesAsFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row in the table with status 1 is set to status 3, across all conversations. Rows
        // with any other status are untouched, so running it twice changes nothing more.
        final String _query = "UPDATE chat_message SET message_sent_status = 3 WHERE message_sent_status = 1";
        return _query;
      }
    };
    // Acquired by the blocking method that shifts created_at for a range of local ids.
    this.__preparedStmtOfUpdateAllPendingAndFailedMessagesWithLatestServerTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders in this order: new timestamp, local id lower bound (exclusive),
        // message type and conversation id. Only rows with server_message_id equal to 0 are
        // touched. Example: for local id 10, rows 11 and 12 of the matching type with server id 0
        // get the new created_at, while row 10 and any row with a server id above 0 keep theirs.
        final String _query = "UPDATE chat_message SET created_at = ? WHERE local_message_id > ? AND message_type = ? AND conversation_id = ? AND server_message_id = 0";
        return _query;
      }
    };
    // Acquired by markMessageAsFailed, which binds the local id first and the conversation id
    // second, matching the placeholder order.
    this.__preparedStmtOfMarkMessageAsFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the table-wide version, but limited to one key pair. A row whose status is not 1
        // keeps its status, so the call has no effect on it.
        final String _query = "UPDATE chat_message SET message_sent_status = 3 WHERE message_sent_status = 1 AND local_message_id = ? AND conversation_id = ?";
        return _query;
      }
    };
  }

  /**
   * Unlike the other writers, this one does not go through CoroutinesRoom.execute.
   * RoomDatabaseKt.withTransaction wraps the superclass work, so every write that work makes
   * through this DAO joins one transaction.
   */
  @Override
  public Object saveAllChatMessages(final String conversationId,
      final List<ChatMessageEntity> messages, final Continuation<? super Long> $completion) {
    // withTransaction receives a callback object built from this DAO, the conversation id and the
    // list, and the Long it returns becomes this method's result.
    return RoomDatabaseKt.withTransaction(__db, new com.miroro.voice.cache.dao.ChatMessageDaoCall(this,conversationId,messages),$completion);
  }

  // A new message takes the next local id in the same transaction as its insert, so messages
  // saved at once get ids of their own.
  @Override
  public Object saveNewChatMessage(final ChatMessageEntity message,
      final Continuation<? super Long> $completion) {
    // The lambda forwards the continuation that withTransaction gives it to
    // super.saveNewChatMessage. The superclass body therefore runs, and suspends, within the
    // transaction, and its Long result is returned.
    return RoomDatabaseKt.withTransaction(__db, continuation -> super.saveNewChatMessage(message, (Continuation<? super Long>) continuation), $completion);
  }

  // Lets the transaction callback reach the inherited saveAllChatMessages.
  public static Object __saveAllChatMessages(ChatMessageDao_Impl __dao, String conversationId,
      List messages, Continuation $completion) {
    // Reaches the superclass body through callSuperSaveAllChatMessages because super calls cannot
    // be made from outside this class. The list and continuation are raw types, so no element type
    // is checked here.
    return __dao.callSuperSaveAllChatMessages(conversationId, messages, $completion);
  }

  /**
   * Writes the whole array with the OR ABORT adapter. The second argument to
   * CoroutinesRoom.execute marks the work as transactional.
   */
  @Override
  public Object insert(final ChatMessageEntity[] messages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction around the loop: rows are only committed once
        // setTransactionSuccessful has run.
        __db.beginTransaction();
        try {
          // The adapter inserts the entities one at a time. If any of them has a key that already
          // exists, insert throws before setTransactionSuccessful, and endTransaction rolls back
          // the rows already inserted in this call. Example: an array of 3 whose second element
          // clashes stores none of the three.
          __insertionAdapterOfChatMessageEntity.insert(messages);
          // Reached only when every insert succeeded. An empty array also ends here and commits
          // nothing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed. On an exception
          // the commit flag was never set, so endTransaction rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes one message with the OR REPLACE adapter, so a stored row with the same key pair is
   * replaced rather than causing an error.
   */
  @Override
  public Object insert(final ChatMessageEntity message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the array insert, a key clash here cannot throw, because the old row is deleted
          // first. That difference is the only reason the two insert methods use different
          // adapters.
          __insertionAdapterOfChatMessageEntity_1.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes by the entity's key pair in its own transaction. A missing row is not an error.
   */
  @Override
  public Object delete(final ChatMessageEntity message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, and that number is discarded, so callers
          // cannot tell whether a row existed.
          __deletionAdapterOfChatMessageEntity.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites every column of the matching row. To change a single field, callers must pass an
   * entity whose other fields already hold the stored values, or those columns are overwritten.
   */
  @Override
  public Object update(final ChatMessageEntity message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so an update whose key matches no row finishes
          // silently.
          __updateAdapterOfChatMessageEntity.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Key-based delete for callers without an entity. The result is the same as delete() for the
   * same key pair.
   */
  @Override
  public Object deleteMessageByConversationAndLocalId(final String conversationId,
      final long localMessageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement happens inside call(), on the thread CoroutinesRoom runs
        // it on, so the statement is bound and used on one thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByConversationAndLocalId.acquire();
        int _argIndex = 1;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        // The indexes follow the placeholder order in the SQL: conversation id first, local id
        // second.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localMessageId);
        // The DELETE runs inside its own transaction, so the change is committed only after
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so that the shared statement returns to the pool even
          // when executeUpdateDelete throws.
          __preparedStmtOfDeleteMessageByConversationAndLocalId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the table-wide status change with no arguments. It affects messages in every
   * conversation.
   */
  @Override
  public Object updatePendingMessagesAsFailed(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing needs binding, since the SQL has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingMessagesAsFailed.acquire();
        __db.beginTransaction();
        try {
          // The number of changed rows is not returned, so callers cannot see how many messages
          // switched from status 1 to 3.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally, so the shared statement is freed even if the UPDATE fails.
          __preparedStmtOfUpdatePendingMessagesAsFailed.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The result is the message queries of all expired image messages, empty when there are none.
   * Expiry is judged on the owning conversation row, not on the message row.
   */
  @Override
  public Object getAllExpiredMessagesWithJPEGMessageQuery(final String selfConversationId,
      final long currentTimeMillis, final ConversationStatus successStatus,
      final Continuation<? super List<String>> $completion) {
    // The subquery picks conversations other than the given one that are older than the cutoff or
    // have the given status. The outer query returns the message query column of their messages
    // ending in .jpg. SQLite's LIKE ignores ASCII case, so "a.JPG" matches while "a.jpeg" does
    // not. Example: with cutoff 1000, a conversation with created_at 999 qualifies, and one with
    // created_at 1000 qualifies only through the status test.
    final String _sql = "SELECT chat_message_message_query FROM chat_message WHERE conversation_id IN (SELECT conversation_id FROM conversation WHERE conversation_id != ? AND (created_at < ? OR status = ?)) AND chat_message_message_query LIKE '%.jpg'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null selfConversationId makes `conversation_id != NULL` never true in SQL, so no
    // conversation qualifies and the result is empty.
    if (selfConversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selfConversationId);
    }
    // The cutoff is compared directly with conversation.created_at, so callers must pass a value
    // in the same unit that column holds.
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 3;
    // A null status binds NULL, `status = NULL` is never true, and conversations then qualify only
    // through the created_at test.
    if (successStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The status is written by its constant name, so it matches only conversation rows that
      // store the same name.
      _statement.bindString(_argIndex, __ConversationStatus_enumToString(successStatus));
    }
    // The signal is passed to CoroutinesRoom.execute together with the read-only callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The second argument is false: this is a plain read, run without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Rows are read straight from the live cursor without copying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every row of the result is read, in the order the cursor gives them.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The column can only be non-null here, because LIKE never matches NULL. The null
            // branch still guards the read.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally, so a failure
          // while reading does not keep the query object out of the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns LiveData at once without querying. The query runs later, on Room's executor, while the
   * LiveData has active observers, and it runs again each time Room reports that chat_message
   * changed.
   */
  @Override
  public LiveData<List<ChatMessageEntity>> getAllMessagesByConversation(
      final String conversationId) {
    // Rows come back in ascending created_at order. SQL does not specify the order of rows with
    // equal created_at, so ties may appear in any order.
    final String _sql = "SELECT * FROM chat_message WHERE conversation_id = ? order by created_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversation id binds NULL, which matches no row, so the LiveData emits an empty
    // list.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // This callable is run again on every invalidation, so it must not release _statement after a
    // run. The statement is released only in finalize.
    final Callable<List<ChatMessageEntity>> _callable = new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow fails the
          // read if the table lacks any of the 47 columns, which catches a schema that has drifted
          // from this mapping.
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_message_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_message_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfSurfaceCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "surface_capability");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sent_status");
          final int _cursorIndexOfBotMessageSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_message_sub_type");
          final int _cursorIndexOfBotPills = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_pills");
          final int _cursorIndexOfAgentNameInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_name_initials");
          // Two columns hold a "type": message_type is the top-level field, and
          // chat_message_message_type belongs to the embedded message. The _1 suffix keeps their
          // indexes apart.
          final int _cursorIndexOfMessageType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_type");
          final int _cursorIndexOfMessageQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_query");
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_purchaseOrderId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_orderId");
          final int _cursorIndexOfClientLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientLocale");
          final int _cursorIndexOfClientTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimeZone");
          final int _cursorIndexOfClientTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimestamp");
          // Likewise, the attributes' own local id column is distinct from the key column
          // local_message_id read above.
          final int _cursorIndexOfLocalMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_localMessageId");
          final int _cursorIndexOfWindowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_windowTitle");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventType");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventMessage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_lastName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_queueId");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_emailId");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_senderType");
          final int _cursorIndexOfChatTopicSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_id");
          final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_firstName");
          final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_lastName");
          final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl");
          final int _cursorIndexOfReceiverNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType");
          final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_emailId");
          final int _cursorIndexOfReceiverType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line3");
          final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line4");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonText");
          final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonValue");
          // The list is sized from the row count before the loop. A conversation with no rows
          // gives an empty list, not null.
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessageEntity _item;
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final long _tmpLocalMessageId;
            // The key columns and the other primitive columns are read with getLong or getInt and
            // no null check, matching the primitives that the write adapters bind.
            _tmpLocalMessageId = _cursor.getLong(_cursorIndexOfLocalMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpServerMessageId;
            _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final String _tmpSurfaceCapability;
            if (_cursor.isNull(_cursorIndexOfSurfaceCapability)) {
              _tmpSurfaceCapability = null;
            } else {
              _tmpSurfaceCapability = _cursor.getString(_cursorIndexOfSurfaceCapability);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpMessageSendStatus;
            _tmpMessageSendStatus = _cursor.getInt(_cursorIndexOfMessageSendStatus);
            final BotMessageSubType _tmpBotMessageSubType;
            // The stored name goes through __BotMessageSubType_stringToEnum. A name outside the
            // five known constants throws, which fails the whole read of the list, not just this
            // row.
            _tmpBotMessageSubType = __BotMessageSubType_stringToEnum(_cursor.getString(_cursorIndexOfBotMessageSubType));
            final List<BotPillsEntity> _tmpBotPills;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBotPills)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBotPills);
            }
            // The pills text, or null for a NULL column, is handed to the converter unchanged. How
            // a null string maps to a list is up to jsonStringToList.
            _tmpBotPills = __botPillsListConverter.jsonStringToList(_tmp);
            final String _tmpAgentNameInitials;
            if (_cursor.isNull(_cursorIndexOfAgentNameInitials)) {
              _tmpAgentNameInitials = null;
            } else {
              _tmpAgentNameInitials = _cursor.getString(_cursorIndexOfAgentNameInitials);
            }
            final MessageEntity _tmpMessage;
            // The embedded message is rebuilt only when at least one of its two columns is
            // non-null. Example: type "text" with a NULL query yields MessageEntity("text", null),
            // and two NULLs yield no message at all.
            if (!(_cursor.isNull(_cursorIndexOfMessageType_1) && _cursor.isNull(_cursorIndexOfMessageQuery))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfMessageType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfMessageType_1);
              }
              final String _tmpQuery;
              if (_cursor.isNull(_cursorIndexOfMessageQuery)) {
                _tmpQuery = null;
              } else {
                _tmpQuery = _cursor.getString(_cursorIndexOfMessageQuery);
              }
              _tmpMessage = new MessageEntity(_tmpType,_tmpQuery);
            } else {
              _tmpMessage = null;
            }
            final ChatRequestAttributeEntity _tmpRequestAttributes;
            // The attributes object exists when any of its 29 columns, 17 to 45, is non-null,
            // including the nested groups. A row whose only attribute data is a sender id still
            // gets a ChatRequestAttributeEntity whose own seven fields are null.
            if (!(_cursor.isNull(_cursorIndexOfPurchaseOrderId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfClientLocale) && _cursor.isNull(_cursorIndexOfClientTimeZone) && _cursor.isNull(_cursorIndexOfClientTimestamp) && _cursor.isNull(_cursorIndexOfLocalMessageId_1) && _cursor.isNull(_cursorIndexOfWindowTitle) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType) && _cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
              // Declared without final because it is assigned in a separate if/else further down.
              Long _tmpLocalMessageId_1;
              final String _tmpPurchaseOrderId;
              if (_cursor.isNull(_cursorIndexOfPurchaseOrderId)) {
                _tmpPurchaseOrderId = null;
              } else {
                _tmpPurchaseOrderId = _cursor.getString(_cursorIndexOfPurchaseOrderId);
              }
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              final String _tmpClientLocale;
              if (_cursor.isNull(_cursorIndexOfClientLocale)) {
                _tmpClientLocale = null;
              } else {
                _tmpClientLocale = _cursor.getString(_cursorIndexOfClientLocale);
              }
              final String _tmpClientTimeZone;
              if (_cursor.isNull(_cursorIndexOfClientTimeZone)) {
                _tmpClientTimeZone = null;
              } else {
                _tmpClientTimeZone = _cursor.getString(_cursorIndexOfClientTimeZone);
              }
              final String _tmpClientTimestamp;
              if (_cursor.isNull(_cursorIndexOfClientTimestamp)) {
                _tmpClientTimestamp = null;
              } else {
                _tmpClientTimestamp = _cursor.getString(_cursorIndexOfClientTimestamp);
              }
              if (_cursor.isNull(_cursorIndexOfLocalMessageId_1)) {
                _tmpLocalMessageId_1 = null;
              } else {
                _tmpLocalMessageId_1 = _cursor.getLong(_cursorIndexOfLocalMessageId_1);
              }
              final String _tmpWindowTitle;
              if (_cursor.isNull(_cursorIndexOfWindowTitle)) {
                _tmpWindowTitle = null;
              } else {
                _tmpWindowTitle = _cursor.getString(_cursorIndexOfWindowTitle);
              }
              final EventDataEntity _tmpEventData;
              // The event is rebuilt when any of its three columns holds data. Because writers
              // always store the timestamp of a present event, every written event survives a
              // read.
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage))) {
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpEventType = null;
                } else {
                  _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmpEventTimestamp;
                // The timestamp is read as a primitive. Entering this branch does not require this
                // particular column to be non-null, since the test checks all three together.
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpEventMessage;
                if (_cursor.isNull(_cursorIndexOfEventMessage)) {
                  _tmpEventMessage = null;
                } else {
                  _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                }
                _tmpEventData = new EventDataEntity(_tmpEventType,_tmpEventTimestamp,_tmpEventMessage);
              } else {
                _tmpEventData = null;
              }
              final SenderDetailsEntity _tmpSenderDetails;
              // The sender exists when any of its eight columns is non-null. Otherwise it stays
              // null inside the attributes.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                // The queue id is boxed, so a NULL column stays null instead of becoming 0.
                final Long _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                  _tmpQueueId = null;
                } else {
                  _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                  _tmpEmailId = null;
                } else {
                  _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpSenderType;
                if (_cursor.isNull(_cursorIndexOfSenderType)) {
                  _tmpSenderType = null;
                } else {
                  _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
                }
                final String _tmpChatTopicSerialNumber;
                if (_cursor.isNull(_cursorIndexOfChatTopicSerialNumber)) {
                  _tmpChatTopicSerialNumber = null;
                } else {
                  _tmpChatTopicSerialNumber = _cursor.getString(_cursorIndexOfChatTopicSerialNumber);
                }
                _tmpSenderDetails = new SenderDetailsEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpQueueId,_tmpEmailId,_tmpSenderType,_tmpChatTopicSerialNumber);
              } else {
                _tmpSenderDetails = null;
              }
              final ReceiverDetailsEntity _tmpReceiverDetails;
              // The receiver gets the same any-column-non-null test over its seven columns.
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpFirstName_1;
                if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
                  _tmpFirstName_1 = null;
                } else {
                  _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
                }
                final String _tmpLastName_1;
                if (_cursor.isNull(_cursorIndexOfLastName_1)) {
                  _tmpLastName_1 = null;
                } else {
                  _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
                }
                final String _tmpAvatarUrl_1;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                  _tmpAvatarUrl_1 = null;
                } else {
                  _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                }
                final String _tmpReceiverNotificationType;
                if (_cursor.isNull(_cursorIndexOfReceiverNotificationType)) {
                  _tmpReceiverNotificationType = null;
                } else {
                  _tmpReceiverNotificationType = _cursor.getString(_cursorIndexOfReceiverNotificationType);
                }
                final String _tmpEmailId_1;
                if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                  _tmpEmailId_1 = null;
                } else {
                  _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                }
                final String _tmpReceiverType;
                if (_cursor.isNull(_cursorIndexOfReceiverType)) {
                  _tmpReceiverType = null;
                } else {
                  _tmpReceiverType = _cursor.getString(_cursorIndexOfReceiverType);
                }
                _tmpReceiverDetails = new ReceiverDetailsEntity(_tmpId_1,_tmpFirstName_1,_tmpLastName_1,_tmpAvatarUrl_1,_tmpReceiverNotificationType,_tmpEmailId_1,_tmpReceiverType);
              } else {
                _tmpReceiverDetails = null;
              }
              final TemplateInfoEntity _tmpTemplateInfo;
              // The template is rebuilt when any of its four lines is stored.
              if (!(_cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
                final String _tmpLine1;
                if (_cursor.isNull(_cursorIndexOfLine1)) {
                  _tmpLine1 = null;
                } else {
                  _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
                }
                final String _tmpLine2;
                if (_cursor.isNull(_cursorIndexOfLine2)) {
                  _tmpLine2 = null;
                } else {
                  _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
                }
                final String _tmpLine3;
                if (_cursor.isNull(_cursorIndexOfLine3)) {
                  _tmpLine3 = null;
                } else {
                  _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
                }
                final String _tmpLine4;
                if (_cursor.isNull(_cursorIndexOfLine4)) {
                  _tmpLine4 = null;
                } else {
                  _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
                }
                _tmpTemplateInfo = new TemplateInfoEntity(_tmpLine1,_tmpLine2,_tmpLine3,_tmpLine4);
              } else {
                _tmpTemplateInfo = null;
              }
              // The constructor arguments come in the entity's order, not column order: event data
              // first, then the order ids, sender, receiver, template, locale fields, local id and
              // window title.
              _tmpRequestAttributes = new ChatRequestAttributeEntity(_tmpEventData,_tmpPurchaseOrderId,_tmpOrderId,_tmpSenderDetails,_tmpReceiverDetails,_tmpTemplateInfo,_tmpClientLocale,_tmpClientTimeZone,_tmpClientTimestamp,_tmpLocalMessageId_1,_tmpWindowTitle);
            } else {
              _tmpRequestAttributes = null;
            }
            final AdditionalDataEntity _tmpAdditionalData;
            // The button object is checked separately from the attributes, over its two columns
            // only.
            if (!(_cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonValue))) {
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpButtonValue;
              if (_cursor.isNull(_cursorIndexOfButtonValue)) {
                _tmpButtonValue = null;
              } else {
                _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
              }
              _tmpAdditionalData = new AdditionalDataEntity(_tmpButtonText,_tmpButtonValue);
            } else {
              _tmpAdditionalData = null;
            }
            // Positional arguments follow ChatMessageEntity's constructor. Message, attributes,
            // status, additional data, sub type, pills and initials come after created_at, in an
            // order different from the columns.
            _item = new ChatMessageEntity(_tmpConversationId,_tmpLocalMessageId,_tmpChannelId,_tmpUserId,_tmpServerMessageId,_tmpMessageType,_tmpName,_tmpShortText,_tmpSurfaceCapability,_tmpCreatedAt,_tmpMessage,_tmpRequestAttributes,_tmpMessageSendStatus,_tmpAdditionalData,_tmpBotMessageSubType,_tmpBotPills,_tmpAgentNameInitials);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData may run the callable any number of times, so the pooled query is returned
      // only when the callable object itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Watches only chat_message, so a change to another table does not refresh the list. The false
    // argument runs the query without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, _callable);
  }

  /**
   * Looks up one message by its key pair. The Continuation receives null when no row matches.
   */
  @Override
  public Object getMessageByConversationAndLocalId(final String conversationId,
      final long localMessageId, final Continuation<? super ChatMessageEntity> $completion) {
    // No LIMIT: if more than one row matched, moveToFirst below would simply take the first one
    // SQLite returned.
    final String _sql = "SELECT * FROM chat_message WHERE conversation_id = ? AND local_message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, localMessageId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot read, not transactional. The pooled query is released in this callable's finally
    // block because it runs once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
      @Override
      public ChatMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup as the LiveData reader; a missing column throws before any
          // row is read.
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_message_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_message_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfSurfaceCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "surface_capability");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sent_status");
          final int _cursorIndexOfBotMessageSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_message_sub_type");
          final int _cursorIndexOfBotPills = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_pills");
          final int _cursorIndexOfAgentNameInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_name_initials");
          final int _cursorIndexOfMessageType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_type");
          final int _cursorIndexOfMessageQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_query");
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_purchaseOrderId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_orderId");
          final int _cursorIndexOfClientLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientLocale");
          final int _cursorIndexOfClientTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimeZone");
          final int _cursorIndexOfClientTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimestamp");
          final int _cursorIndexOfLocalMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_localMessageId");
          final int _cursorIndexOfWindowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_windowTitle");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventType");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventMessage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_lastName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_queueId");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_emailId");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_senderType");
          final int _cursorIndexOfChatTopicSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_id");
          final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_firstName");
          final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_lastName");
          final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl");
          final int _cursorIndexOfReceiverNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType");
          final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_emailId");
          final int _cursorIndexOfReceiverType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line3");
          final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line4");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonText");
          final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonValue");
          final ChatMessageEntity _result;
          // moveToFirst returns false for an empty result, which selects the null branch at the
          // end instead of building an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final long _tmpLocalMessageId;
            _tmpLocalMessageId = _cursor.getLong(_cursorIndexOfLocalMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpServerMessageId;
            _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final String _tmpSurfaceCapability;
            if (_cursor.isNull(_cursorIndexOfSurfaceCapability)) {
              _tmpSurfaceCapability = null;
            } else {
              _tmpSurfaceCapability = _cursor.getString(_cursorIndexOfSurfaceCapability);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpMessageSendStatus;
            _tmpMessageSendStatus = _cursor.getInt(_cursorIndexOfMessageSendStatus);
            final BotMessageSubType _tmpBotMessageSubType;
            // An unknown sub-type name stored in this row makes the lookup throw rather than
            // return null.
            _tmpBotMessageSubType = __BotMessageSubType_stringToEnum(_cursor.getString(_cursorIndexOfBotMessageSubType));
            final List<BotPillsEntity> _tmpBotPills;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBotPills)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBotPills);
            }
            _tmpBotPills = __botPillsListConverter.jsonStringToList(_tmp);
            final String _tmpAgentNameInitials;
            if (_cursor.isNull(_cursorIndexOfAgentNameInitials)) {
              _tmpAgentNameInitials = null;
            } else {
              _tmpAgentNameInitials = _cursor.getString(_cursorIndexOfAgentNameInitials);
            }
            final MessageEntity _tmpMessage;
            // Same rule as the list reader: two NULL columns give no MessageEntity.
            if (!(_cursor.isNull(_cursorIndexOfMessageType_1) && _cursor.isNull(_cursorIndexOfMessageQuery))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfMessageType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfMessageType_1);
              }
              final String _tmpQuery;
              if (_cursor.isNull(_cursorIndexOfMessageQuery)) {
                _tmpQuery = null;
              } else {
                _tmpQuery = _cursor.getString(_cursorIndexOfMessageQuery);
              }
              _tmpMessage = new MessageEntity(_tmpType,_tmpQuery);
            } else {
              _tmpMessage = null;
            }
            final ChatRequestAttributeEntity _tmpRequestAttributes;
            // Every attribute column must be NULL for the attributes to come back null; one stored
            // template line is enough to rebuild them.
            if (!(_cursor.isNull(_cursorIndexOfPurchaseOrderId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfClientLocale) && _cursor.isNull(_cursorIndexOfClientTimeZone) && _cursor.isNull(_cursorIndexOfClientTimestamp) && _cursor.isNull(_cursorIndexOfLocalMessageId_1) && _cursor.isNull(_cursorIndexOfWindowTitle) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType) && _cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
              Long _tmpLocalMessageId_1;
              final String _tmpPurchaseOrderId;
              if (_cursor.isNull(_cursorIndexOfPurchaseOrderId)) {
                _tmpPurchaseOrderId = null;
              } else {
                _tmpPurchaseOrderId = _cursor.getString(_cursorIndexOfPurchaseOrderId);
              }
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              final String _tmpClientLocale;
              if (_cursor.isNull(_cursorIndexOfClientLocale)) {
                _tmpClientLocale = null;
              } else {
                _tmpClientLocale = _cursor.getString(_cursorIndexOfClientLocale);
              }
              final String _tmpClientTimeZone;
              if (_cursor.isNull(_cursorIndexOfClientTimeZone)) {
                _tmpClientTimeZone = null;
              } else {
                _tmpClientTimeZone = _cursor.getString(_cursorIndexOfClientTimeZone);
              }
              final String _tmpClientTimestamp;
              if (_cursor.isNull(_cursorIndexOfClientTimestamp)) {
                _tmpClientTimestamp = null;
              } else {
                _tmpClientTimestamp = _cursor.getString(_cursorIndexOfClientTimestamp);
              }
              if (_cursor.isNull(_cursorIndexOfLocalMessageId_1)) {
                _tmpLocalMessageId_1 = null;
              } else {
                _tmpLocalMessageId_1 = _cursor.getLong(_cursorIndexOfLocalMessageId_1);
              }
              final String _tmpWindowTitle;
              if (_cursor.isNull(_cursorIndexOfWindowTitle)) {
                _tmpWindowTitle = null;
              } else {
                _tmpWindowTitle = _cursor.getString(_cursorIndexOfWindowTitle);
              }
              final EventDataEntity _tmpEventData;
              // A present event always has its timestamp column set by the writers, so the event
              // is rebuilt whenever one was written.
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage))) {
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpEventType = null;
                } else {
                  _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpEventMessage;
                if (_cursor.isNull(_cursorIndexOfEventMessage)) {
                  _tmpEventMessage = null;
                } else {
                  _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                }
                _tmpEventData = new EventDataEntity(_tmpEventType,_tmpEventTimestamp,_tmpEventMessage);
              } else {
                _tmpEventData = null;
              }
              final SenderDetailsEntity _tmpSenderDetails;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final Long _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                  _tmpQueueId = null;
                } else {
                  _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                  _tmpEmailId = null;
                } else {
                  _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpSenderType;
                if (_cursor.isNull(_cursorIndexOfSenderType)) {
                  _tmpSenderType = null;
                } else {
                  _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
                }
                final String _tmpChatTopicSerialNumber;
                if (_cursor.isNull(_cursorIndexOfChatTopicSerialNumber)) {
                  _tmpChatTopicSerialNumber = null;
                } else {
                  _tmpChatTopicSerialNumber = _cursor.getString(_cursorIndexOfChatTopicSerialNumber);
                }
                _tmpSenderDetails = new SenderDetailsEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpQueueId,_tmpEmailId,_tmpSenderType,_tmpChatTopicSerialNumber);
              } else {
                _tmpSenderDetails = null;
              }
              final ReceiverDetailsEntity _tmpReceiverDetails;
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpFirstName_1;
                if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
                  _tmpFirstName_1 = null;
                } else {
                  _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
                }
                final String _tmpLastName_1;
                if (_cursor.isNull(_cursorIndexOfLastName_1)) {
                  _tmpLastName_1 = null;
                } else {
                  _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
                }
                final String _tmpAvatarUrl_1;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                  _tmpAvatarUrl_1 = null;
                } else {
                  _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                }
                final String _tmpReceiverNotificationType;
                if (_cursor.isNull(_cursorIndexOfReceiverNotificationType)) {
                  _tmpReceiverNotificationType = null;
                } else {
                  _tmpReceiverNotificationType = _cursor.getString(_cursorIndexOfReceiverNotificationType);
                }
                final String _tmpEmailId_1;
                if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                  _tmpEmailId_1 = null;
                } else {
                  _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                }
                final String _tmpReceiverType;
                if (_cursor.isNull(_cursorIndexOfReceiverType)) {
                  _tmpReceiverType = null;
                } else {
                  _tmpReceiverType = _cursor.getString(_cursorIndexOfReceiverType);
                }
                _tmpReceiverDetails = new ReceiverDetailsEntity(_tmpId_1,_tmpFirstName_1,_tmpLastName_1,_tmpAvatarUrl_1,_tmpReceiverNotificationType,_tmpEmailId_1,_tmpReceiverType);
              } else {
                _tmpReceiverDetails = null;
              }
              final TemplateInfoEntity _tmpTemplateInfo;
              if (!(_cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
                final String _tmpLine1;
                if (_cursor.isNull(_cursorIndexOfLine1)) {
                  _tmpLine1 = null;
                } else {
                  _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
                }
                final String _tmpLine2;
                if (_cursor.isNull(_cursorIndexOfLine2)) {
                  _tmpLine2 = null;
                } else {
                  _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
                }
                final String _tmpLine3;
                if (_cursor.isNull(_cursorIndexOfLine3)) {
                  _tmpLine3 = null;
                } else {
                  _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
                }
                final String _tmpLine4;
                if (_cursor.isNull(_cursorIndexOfLine4)) {
                  _tmpLine4 = null;
                } else {
                  _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
                }
                _tmpTemplateInfo = new TemplateInfoEntity(_tmpLine1,_tmpLine2,_tmpLine3,_tmpLine4);
              } else {
                _tmpTemplateInfo = null;
              }
              // Nested objects built above are passed in, any of them possibly null, along with
              // the attributes' own scalar fields.
              _tmpRequestAttributes = new ChatRequestAttributeEntity(_tmpEventData,_tmpPurchaseOrderId,_tmpOrderId,_tmpSenderDetails,_tmpReceiverDetails,_tmpTemplateInfo,_tmpClientLocale,_tmpClientTimeZone,_tmpClientTimestamp,_tmpLocalMessageId_1,_tmpWindowTitle);
            } else {
              _tmpRequestAttributes = null;
            }
            final AdditionalDataEntity _tmpAdditionalData;
            if (!(_cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonValue))) {
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpButtonValue;
              if (_cursor.isNull(_cursorIndexOfButtonValue)) {
                _tmpButtonValue = null;
              } else {
                _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
              }
              _tmpAdditionalData = new AdditionalDataEntity(_tmpButtonText,_tmpButtonValue);
            } else {
              _tmpAdditionalData = null;
            }
            // Assembled exactly like the list reader's items, so the same row gives the same
            // entity whichever reader loads it.
            _result = new ChatMessageEntity(_tmpConversationId,_tmpLocalMessageId,_tmpChannelId,_tmpUserId,_tmpServerMessageId,_tmpMessageType,_tmpName,_tmpShortText,_tmpSurfaceCapability,_tmpCreatedAt,_tmpMessage,_tmpRequestAttributes,_tmpMessageSendStatus,_tmpAdditionalData,_tmpBotMessageSubType,_tmpBotPills,_tmpAgentNameInitials);
          } else {
            // No matching row means a null result, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are both freed here whether the mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the conversation's message with the highest local id, or null when the conversation
   * has none.
   */
  @Override
  public Object getLastInsertedMessageByConversation(final String conversationId,
      final Continuation<? super ChatMessageEntity> $completion) {
    // The row is chosen by local_message_id, not created_at. Example: local ids 3, 7 and 5 with
    // created_at values 300, 100 and 500 return the row with id 7 even though id 5 is the newest
    // by time.
    final String _sql = "SELECT * FROM chat_message WHERE conversation_id = ? order by local_message_id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, matches nothing, and yields null.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
      @Override
      public ChatMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_message_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_message_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfSurfaceCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "surface_capability");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sent_status");
          final int _cursorIndexOfBotMessageSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_message_sub_type");
          final int _cursorIndexOfBotPills = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_pills");
          final int _cursorIndexOfAgentNameInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_name_initials");
          final int _cursorIndexOfMessageType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_type");
          final int _cursorIndexOfMessageQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_query");
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_purchaseOrderId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_orderId");
          final int _cursorIndexOfClientLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientLocale");
          final int _cursorIndexOfClientTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimeZone");
          final int _cursorIndexOfClientTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimestamp");
          final int _cursorIndexOfLocalMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_localMessageId");
          final int _cursorIndexOfWindowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_windowTitle");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventType");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventMessage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_lastName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_queueId");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_emailId");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_senderType");
          final int _cursorIndexOfChatTopicSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_id");
          final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_firstName");
          final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_lastName");
          final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl");
          final int _cursorIndexOfReceiverNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType");
          final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_emailId");
          final int _cursorIndexOfReceiverType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line3");
          final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line4");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonText");
          final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonValue");
          final ChatMessageEntity _result;
          // At most one row exists because of LIMIT 1. An empty result leaves _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final long _tmpLocalMessageId;
            _tmpLocalMessageId = _cursor.getLong(_cursorIndexOfLocalMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpServerMessageId;
            _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final String _tmpSurfaceCapability;
            if (_cursor.isNull(_cursorIndexOfSurfaceCapability)) {
              _tmpSurfaceCapability = null;
            } else {
              _tmpSurfaceCapability = _cursor.getString(_cursorIndexOfSurfaceCapability);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpMessageSendStatus;
            _tmpMessageSendStatus = _cursor.getInt(_cursorIndexOfMessageSendStatus);
            final BotMessageSubType _tmpBotMessageSubType;
            // The sub type is converted the same way as in the other readers, with the same throw
            // for unknown names.
            _tmpBotMessageSubType = __BotMessageSubType_stringToEnum(_cursor.getString(_cursorIndexOfBotMessageSubType));
            final List<BotPillsEntity> _tmpBotPills;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBotPills)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBotPills);
            }
            _tmpBotPills = __botPillsListConverter.jsonStringToList(_tmp);
            final String _tmpAgentNameInitials;
            if (_cursor.isNull(_cursorIndexOfAgentNameInitials)) {
              _tmpAgentNameInitials = null;
            } else {
              _tmpAgentNameInitials = _cursor.getString(_cursorIndexOfAgentNameInitials);
            }
            final MessageEntity _tmpMessage;
            if (!(_cursor.isNull(_cursorIndexOfMessageType_1) && _cursor.isNull(_cursorIndexOfMessageQuery))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfMessageType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfMessageType_1);
              }
              final String _tmpQuery;
              if (_cursor.isNull(_cursorIndexOfMessageQuery)) {
                _tmpQuery = null;
              } else {
                _tmpQuery = _cursor.getString(_cursorIndexOfMessageQuery);
              }
              _tmpMessage = new MessageEntity(_tmpType,_tmpQuery);
            } else {
              _tmpMessage = null;
            }
            final ChatRequestAttributeEntity _tmpRequestAttributes;
            // The attribute presence test is the same 29-column check as in the other readers.
            if (!(_cursor.isNull(_cursorIndexOfPurchaseOrderId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfClientLocale) && _cursor.isNull(_cursorIndexOfClientTimeZone) && _cursor.isNull(_cursorIndexOfClientTimestamp) && _cursor.isNull(_cursorIndexOfLocalMessageId_1) && _cursor.isNull(_cursorIndexOfWindowTitle) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType) && _cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
              Long _tmpLocalMessageId_1;
              final String _tmpPurchaseOrderId;
              if (_cursor.isNull(_cursorIndexOfPurchaseOrderId)) {
                _tmpPurchaseOrderId = null;
              } else {
                _tmpPurchaseOrderId = _cursor.getString(_cursorIndexOfPurchaseOrderId);
              }
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              final String _tmpClientLocale;
              if (_cursor.isNull(_cursorIndexOfClientLocale)) {
                _tmpClientLocale = null;
              } else {
                _tmpClientLocale = _cursor.getString(_cursorIndexOfClientLocale);
              }
              final String _tmpClientTimeZone;
              if (_cursor.isNull(_cursorIndexOfClientTimeZone)) {
                _tmpClientTimeZone = null;
              } else {
                _tmpClientTimeZone = _cursor.getString(_cursorIndexOfClientTimeZone);
              }
              final String _tmpClientTimestamp;
              if (_cursor.isNull(_cursorIndexOfClientTimestamp)) {
                _tmpClientTimestamp = null;
              } else {
                _tmpClientTimestamp = _cursor.getString(_cursorIndexOfClientTimestamp);
              }
              if (_cursor.isNull(_cursorIndexOfLocalMessageId_1)) {
                _tmpLocalMessageId_1 = null;
              } else {
                _tmpLocalMessageId_1 = _cursor.getLong(_cursorIndexOfLocalMessageId_1);
              }
              final String _tmpWindowTitle;
              if (_cursor.isNull(_cursorIndexOfWindowTitle)) {
                _tmpWindowTitle = null;
              } else {
                _tmpWindowTitle = _cursor.getString(_cursorIndexOfWindowTitle);
              }
              final EventDataEntity _tmpEventData;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage))) {
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpEventType = null;
                } else {
                  _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpEventMessage;
                if (_cursor.isNull(_cursorIndexOfEventMessage)) {
                  _tmpEventMessage = null;
                } else {
                  _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                }
                _tmpEventData = new EventDataEntity(_tmpEventType,_tmpEventTimestamp,_tmpEventMessage);
              } else {
                _tmpEventData = null;
              }
              final SenderDetailsEntity _tmpSenderDetails;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final Long _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                  _tmpQueueId = null;
                } else {
                  _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                  _tmpEmailId = null;
                } else {
                  _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpSenderType;
                if (_cursor.isNull(_cursorIndexOfSenderType)) {
                  _tmpSenderType = null;
                } else {
                  _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
                }
                final String _tmpChatTopicSerialNumber;
                if (_cursor.isNull(_cursorIndexOfChatTopicSerialNumber)) {
                  _tmpChatTopicSerialNumber = null;
                } else {
                  _tmpChatTopicSerialNumber = _cursor.getString(_cursorIndexOfChatTopicSerialNumber);
                }
                _tmpSenderDetails = new SenderDetailsEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpQueueId,_tmpEmailId,_tmpSenderType,_tmpChatTopicSerialNumber);
              } else {
                _tmpSenderDetails = null;
              }
              final ReceiverDetailsEntity _tmpReceiverDetails;
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpFirstName_1;
                if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
                  _tmpFirstName_1 = null;
                } else {
                  _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
                }
                final String _tmpLastName_1;
                if (_cursor.isNull(_cursorIndexOfLastName_1)) {
                  _tmpLastName_1 = null;
                } else {
                  _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
                }
                final String _tmpAvatarUrl_1;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                  _tmpAvatarUrl_1 = null;
                } else {
                  _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                }
                final String _tmpReceiverNotificationType;
                if (_cursor.isNull(_cursorIndexOfReceiverNotificationType)) {
                  _tmpReceiverNotificationType = null;
                } else {
                  _tmpReceiverNotificationType = _cursor.getString(_cursorIndexOfReceiverNotificationType);
                }
                final String _tmpEmailId_1;
                if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                  _tmpEmailId_1 = null;
                } else {
                  _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                }
                final String _tmpReceiverType;
                if (_cursor.isNull(_cursorIndexOfReceiverType)) {
                  _tmpReceiverType = null;
                } else {
                  _tmpReceiverType = _cursor.getString(_cursorIndexOfReceiverType);
                }
                _tmpReceiverDetails = new ReceiverDetailsEntity(_tmpId_1,_tmpFirstName_1,_tmpLastName_1,_tmpAvatarUrl_1,_tmpReceiverNotificationType,_tmpEmailId_1,_tmpReceiverType);
              } else {
                _tmpReceiverDetails = null;
              }
              final TemplateInfoEntity _tmpTemplateInfo;
              if (!(_cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
                final String _tmpLine1;
                if (_cursor.isNull(_cursorIndexOfLine1)) {
                  _tmpLine1 = null;
                } else {
                  _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
                }
                final String _tmpLine2;
                if (_cursor.isNull(_cursorIndexOfLine2)) {
                  _tmpLine2 = null;
                } else {
                  _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
                }
                final String _tmpLine3;
                if (_cursor.isNull(_cursorIndexOfLine3)) {
                  _tmpLine3 = null;
                } else {
                  _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
                }
                final String _tmpLine4;
                if (_cursor.isNull(_cursorIndexOfLine4)) {
                  _tmpLine4 = null;
                } else {
                  _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
                }
                _tmpTemplateInfo = new TemplateInfoEntity(_tmpLine1,_tmpLine2,_tmpLine3,_tmpLine4);
              } else {
                _tmpTemplateInfo = null;
              }
              _tmpRequestAttributes = new ChatRequestAttributeEntity(_tmpEventData,_tmpPurchaseOrderId,_tmpOrderId,_tmpSenderDetails,_tmpReceiverDetails,_tmpTemplateInfo,_tmpClientLocale,_tmpClientTimeZone,_tmpClientTimestamp,_tmpLocalMessageId_1,_tmpWindowTitle);
            } else {
              _tmpRequestAttributes = null;
            }
            final AdditionalDataEntity _tmpAdditionalData;
            if (!(_cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonValue))) {
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpButtonValue;
              if (_cursor.isNull(_cursorIndexOfButtonValue)) {
                _tmpButtonValue = null;
              } else {
                _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
              }
              _tmpAdditionalData = new AdditionalDataEntity(_tmpButtonText,_tmpButtonValue);
            } else {
              _tmpAdditionalData = null;
            }
            // Built with the same positional constructor call as the other readers.
            _result = new ChatMessageEntity(_tmpConversationId,_tmpLocalMessageId,_tmpChannelId,_tmpUserId,_tmpServerMessageId,_tmpMessageType,_tmpName,_tmpShortText,_tmpSurfaceCapability,_tmpCreatedAt,_tmpMessage,_tmpRequestAttributes,_tmpMessageSendStatus,_tmpAdditionalData,_tmpBotMessageSubType,_tmpBotPills,_tmpAgentNameInitials);
          } else {
            // Reached for an empty conversation or a null conversation id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds a message by the server id it was stored with, limited to one conversation.
   */
  @Override
  public Object getMessageByConversationAndServerId(final String conversationId,
      final long serverMessageId, final Continuation<? super ChatMessageEntity> $completion) {
    // LIMIT 1 means that if several rows shared the server id, for example several with 0, only
    // one of them, in an unspecified order, is returned.
    final String _sql = "SELECT * FROM chat_message WHERE conversation_id = ? AND server_message_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    // The server id is bound as given, including 0, so a caller passing 0 can match a row stored
    // with server id 0.
    _statement.bindLong(_argIndex, serverMessageId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
      @Override
      public ChatMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_message_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_message_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfSurfaceCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "surface_capability");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sent_status");
          final int _cursorIndexOfBotMessageSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_message_sub_type");
          final int _cursorIndexOfBotPills = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_pills");
          final int _cursorIndexOfAgentNameInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_name_initials");
          final int _cursorIndexOfMessageType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_type");
          final int _cursorIndexOfMessageQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_message_query");
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_purchaseOrderId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_orderId");
          final int _cursorIndexOfClientLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientLocale");
          final int _cursorIndexOfClientTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimeZone");
          final int _cursorIndexOfClientTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_clientTimestamp");
          final int _cursorIndexOfLocalMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_localMessageId");
          final int _cursorIndexOfWindowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_windowTitle");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventType");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventTimestamp");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_event_data_eventMessage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_lastName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_avatarUrl");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_queueId");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_emailId");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_senderType");
          final int _cursorIndexOfChatTopicSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_sender_details_chatTopicSerialNumber");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_id");
          final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_firstName");
          final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_lastName");
          final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_avatarUrl");
          final int _cursorIndexOfReceiverNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverNotificationType");
          final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_emailId");
          final int _cursorIndexOfReceiverType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_receiver_details_receiverType");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line3");
          final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_request_attribute_chat_request_attribute_template_info_line4");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonText");
          final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_additional_data_buttonValue");
          final ChatMessageEntity _result;
          // An empty result gives null, and the caller sees no difference between "no such server
          // id" and "no such conversation".
          if (_cursor.moveToFirst()) {
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final long _tmpLocalMessageId;
            _tmpLocalMessageId = _cursor.getLong(_cursorIndexOfLocalMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpServerMessageId;
            _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final String _tmpSurfaceCapability;
            if (_cursor.isNull(_cursorIndexOfSurfaceCapability)) {
              _tmpSurfaceCapability = null;
            } else {
              _tmpSurfaceCapability = _cursor.getString(_cursorIndexOfSurfaceCapability);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpMessageSendStatus;
            _tmpMessageSendStatus = _cursor.getInt(_cursorIndexOfMessageSendStatus);
            final BotMessageSubType _tmpBotMessageSubType;
            // An unknown sub-type name in the matched row throws here.
            _tmpBotMessageSubType = __BotMessageSubType_stringToEnum(_cursor.getString(_cursorIndexOfBotMessageSubType));
            final List<BotPillsEntity> _tmpBotPills;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBotPills)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBotPills);
            }
            _tmpBotPills = __botPillsListConverter.jsonStringToList(_tmp);
            final String _tmpAgentNameInitials;
            if (_cursor.isNull(_cursorIndexOfAgentNameInitials)) {
              _tmpAgentNameInitials = null;
            } else {
              _tmpAgentNameInitials = _cursor.getString(_cursorIndexOfAgentNameInitials);
            }
            final MessageEntity _tmpMessage;
            if (!(_cursor.isNull(_cursorIndexOfMessageType_1) && _cursor.isNull(_cursorIndexOfMessageQuery))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfMessageType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfMessageType_1);
              }
              final String _tmpQuery;
              if (_cursor.isNull(_cursorIndexOfMessageQuery)) {
                _tmpQuery = null;
              } else {
                _tmpQuery = _cursor.getString(_cursorIndexOfMessageQuery);
              }
              _tmpMessage = new MessageEntity(_tmpType,_tmpQuery);
            } else {
              _tmpMessage = null;
            }
            final ChatRequestAttributeEntity _tmpRequestAttributes;
            // The same attribute rebuild test over columns 17 to 45 as in the other readers.
            if (!(_cursor.isNull(_cursorIndexOfPurchaseOrderId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfClientLocale) && _cursor.isNull(_cursorIndexOfClientTimeZone) && _cursor.isNull(_cursorIndexOfClientTimestamp) && _cursor.isNull(_cursorIndexOfLocalMessageId_1) && _cursor.isNull(_cursorIndexOfWindowTitle) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType) && _cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
              Long _tmpLocalMessageId_1;
              final String _tmpPurchaseOrderId;
              if (_cursor.isNull(_cursorIndexOfPurchaseOrderId)) {
                _tmpPurchaseOrderId = null;
              } else {
                _tmpPurchaseOrderId = _cursor.getString(_cursorIndexOfPurchaseOrderId);
              }
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              final String _tmpClientLocale;
              if (_cursor.isNull(_cursorIndexOfClientLocale)) {
                _tmpClientLocale = null;
              } else {
                _tmpClientLocale = _cursor.getString(_cursorIndexOfClientLocale);
              }
              final String _tmpClientTimeZone;
              if (_cursor.isNull(_cursorIndexOfClientTimeZone)) {
                _tmpClientTimeZone = null;
              } else {
                _tmpClientTimeZone = _cursor.getString(_cursorIndexOfClientTimeZone);
              }
              final String _tmpClientTimestamp;
              if (_cursor.isNull(_cursorIndexOfClientTimestamp)) {
                _tmpClientTimestamp = null;
              } else {
                _tmpClientTimestamp = _cursor.getString(_cursorIndexOfClientTimestamp);
              }
              if (_cursor.isNull(_cursorIndexOfLocalMessageId_1)) {
                _tmpLocalMessageId_1 = null;
              } else {
                _tmpLocalMessageId_1 = _cursor.getLong(_cursorIndexOfLocalMessageId_1);
              }
              final String _tmpWindowTitle;
              if (_cursor.isNull(_cursorIndexOfWindowTitle)) {
                _tmpWindowTitle = null;
              } else {
                _tmpWindowTitle = _cursor.getString(_cursorIndexOfWindowTitle);
              }
              final EventDataEntity _tmpEventData;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfEventTimestamp) && _cursor.isNull(_cursorIndexOfEventMessage))) {
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpEventType = null;
                } else {
                  _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpEventMessage;
                if (_cursor.isNull(_cursorIndexOfEventMessage)) {
                  _tmpEventMessage = null;
                } else {
                  _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                }
                _tmpEventData = new EventDataEntity(_tmpEventType,_tmpEventTimestamp,_tmpEventMessage);
              } else {
                _tmpEventData = null;
              }
              final SenderDetailsEntity _tmpSenderDetails;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfQueueId) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfSenderType) && _cursor.isNull(_cursorIndexOfChatTopicSerialNumber))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final Long _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                  _tmpQueueId = null;
                } else {
                  _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                  _tmpEmailId = null;
                } else {
                  _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpSenderType;
                if (_cursor.isNull(_cursorIndexOfSenderType)) {
                  _tmpSenderType = null;
                } else {
                  _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
                }
                final String _tmpChatTopicSerialNumber;
                if (_cursor.isNull(_cursorIndexOfChatTopicSerialNumber)) {
                  _tmpChatTopicSerialNumber = null;
                } else {
                  _tmpChatTopicSerialNumber = _cursor.getString(_cursorIndexOfChatTopicSerialNumber);
                }
                _tmpSenderDetails = new SenderDetailsEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpQueueId,_tmpEmailId,_tmpSenderType,_tmpChatTopicSerialNumber);
              } else {
                _tmpSenderDetails = null;
              }
              final ReceiverDetailsEntity _tmpReceiverDetails;
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfReceiverNotificationType) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfReceiverType))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpFirstName_1;
                if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
                  _tmpFirstName_1 = null;
                } else {
                  _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
                }
                final String _tmpLastName_1;
                if (_cursor.isNull(_cursorIndexOfLastName_1)) {
                  _tmpLastName_1 = null;
                } else {
                  _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
                }
                final String _tmpAvatarUrl_1;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                  _tmpAvatarUrl_1 = null;
                } else {
                  _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                }
                final String _tmpReceiverNotificationType;
                if (_cursor.isNull(_cursorIndexOfReceiverNotificationType)) {
                  _tmpReceiverNotificationType = null;
                } else {
                  _tmpReceiverNotificationType = _cursor.getString(_cursorIndexOfReceiverNotificationType);
                }
                final String _tmpEmailId_1;
                if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                  _tmpEmailId_1 = null;
                } else {
                  _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                }
                final String _tmpReceiverType;
                if (_cursor.isNull(_cursorIndexOfReceiverType)) {
                  _tmpReceiverType = null;
                } else {
                  _tmpReceiverType = _cursor.getString(_cursorIndexOfReceiverType);
                }
                _tmpReceiverDetails = new ReceiverDetailsEntity(_tmpId_1,_tmpFirstName_1,_tmpLastName_1,_tmpAvatarUrl_1,_tmpReceiverNotificationType,_tmpEmailId_1,_tmpReceiverType);
              } else {
                _tmpReceiverDetails = null;
              }
              final TemplateInfoEntity _tmpTemplateInfo;
              if (!(_cursor.isNull(_cursorIndexOfLine1) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine3) && _cursor.isNull(_cursorIndexOfLine4))) {
                final String _tmpLine1;
                if (_cursor.isNull(_cursorIndexOfLine1)) {
                  _tmpLine1 = null;
                } else {
                  _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
                }
                final String _tmpLine2;
                if (_cursor.isNull(_cursorIndexOfLine2)) {
                  _tmpLine2 = null;
                } else {
                  _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
                }
                final String _tmpLine3;
                if (_cursor.isNull(_cursorIndexOfLine3)) {
                  _tmpLine3 = null;
                } else {
                  _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
                }
                final String _tmpLine4;
                if (_cursor.isNull(_cursorIndexOfLine4)) {
                  _tmpLine4 = null;
                } else {
                  _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
                }
                _tmpTemplateInfo = new TemplateInfoEntity(_tmpLine1,_tmpLine2,_tmpLine3,_tmpLine4);
              } else {
                _tmpTemplateInfo = null;
              }
              _tmpRequestAttributes = new ChatRequestAttributeEntity(_tmpEventData,_tmpPurchaseOrderId,_tmpOrderId,_tmpSenderDetails,_tmpReceiverDetails,_tmpTemplateInfo,_tmpClientLocale,_tmpClientTimeZone,_tmpClientTimestamp,_tmpLocalMessageId_1,_tmpWindowTitle);
            } else {
              _tmpRequestAttributes = null;
            }
            final AdditionalDataEntity _tmpAdditionalData;
            if (!(_cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonValue))) {
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpButtonValue;
              if (_cursor.isNull(_cursorIndexOfButtonValue)) {
                _tmpButtonValue = null;
              } else {
                _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
              }
              _tmpAdditionalData = new AdditionalDataEntity(_tmpButtonText,_tmpButtonValue);
            } else {
              _tmpAdditionalData = null;
            }
            // Same entity construction as the other row readers.
            _result = new ChatMessageEntity(_tmpConversationId,_tmpLocalMessageId,_tmpChannelId,_tmpUserId,_tmpServerMessageId,_tmpMessageType,_tmpName,_tmpShortText,_tmpSurfaceCapability,_tmpCreatedAt,_tmpMessage,_tmpRequestAttributes,_tmpMessageSendStatus,_tmpAdditionalData,_tmpBotMessageSubType,_tmpBotPills,_tmpAgentNameInitials);
          } else {
            // Null when nothing matched.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns just the highest local id in the conversation, or null when it has no messages. Unlike
   * getLastInsertedMessageByConversation, no entity is built.
   */
  @Override
  public Object getLastInsertedMessageLocalIdByConversation(final String conversationId,
      final Continuation<? super Long> $completion) {
    // Only one column is selected, so the value is read at index 0 instead of by name.
    final String _sql = "SELECT local_message_id FROM chat_message WHERE conversation_id = ? order by local_message_id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // No row means the conversation has no messages, and the result stays null.
          if (_cursor.moveToFirst()) {
            // The null check covers a NULL key value. Otherwise the id is boxed into a Long.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // The empty-result branch returns the same null as a NULL column, so callers cannot
            // tell the two apart.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the largest server id above 0 stored for the conversation.
   */
  @Override
  public Object getLastSyncedServerId(final String conversationId,
      final Continuation<? super Long> $completion) {
    // Rows with server id 0 or below are excluded. Example: ids 0, 12 and 15 return 15, and a
    // conversation whose rows all have 0 returns null.
    final String _sql = "SELECT server_message_id FROM chat_message WHERE conversation_id = ? and server_message_id > 0 order by server_message_id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An empty result, meaning no row with a positive server id, yields null rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns created_at of the row chosen by the server id ordering, or null.
   */
  @Override
  public Object getLastSyncedMessageItemTimestamp(final String conversationId,
      final Continuation<? super Long> $completion) {
    // The row is picked by the highest positive server_message_id and only then is its created_at
    // returned. Example: rows (server 12, created 900) and (server 15, created 800) return 800,
    // not the larger 900.
    final String _sql = "SELECT created_at FROM chat_message WHERE conversation_id = ? and server_message_id > 0 order by server_message_id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // The null check on created_at guards the read. An empty result also gives null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * A blocking method, not suspending: it runs the UPDATE on the calling thread and returns
   * nothing, so callers cannot learn how many rows changed.
   */
  @Override
  public void updateAllPendingAndFailedMessagesWithLatestServerTimestamp(
      final String conversationId, final long timestamp, final long localMessageId,
      final String messageType) {
    // Room's check that this blocking call is not made from inside a suspending transaction, where
    // blocking database access is not permitted.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens. Parameters are
    // bound by position, so their order must match the SQL's placeholders, not the method's
    // parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPendingAndFailedMessagesWithLatestServerTimestamp.acquire();
    int _argIndex = 1;
    // The timestamp goes first even though the method receives the conversation id first. Swapping
    // these indexes would silently compare the wrong values.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    // The local id is an exclusive lower bound: the row with exactly this id is not changed.
    _stmt.bindLong(_argIndex, localMessageId);
    _argIndex = 3;
    // A null message type binds NULL, `message_type = NULL` is never true, and nothing is updated.
    if (messageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageType);
    }
    _argIndex = 4;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    // Wrapped in a transaction so that the UPDATE commits only after setTransactionSuccessful. If
    // it throws, endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the UPDATE threw, so the shared statement
      // stays reusable.
      __preparedStmtOfUpdateAllPendingAndFailedMessagesWithLatestServerTimestamp.release(_stmt);
    }
  }

  /**
   * Blocking, like the timestamp update. It changes status 1 to 3 for a single key pair and leaves
   * rows with any other status untouched.
   */
  @Override
  public void markMessageAsFailed(final String conversationId, final long localMessageId) {
    // Fails fast when called from inside a suspending Room transaction, as the other blocking
    // method does.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageAsFailed.acquire();
    int _argIndex = 1;
    // The placeholder order puts local_message_id before conversation_id, the reverse of the
    // parameter order.
    _stmt.bindLong(_argIndex, localMessageId);
    _argIndex = 2;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    __db.beginTransaction();
    try {
      // A row that does not exist, or whose status is not 1, matches nothing, and the call still
      // commits without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessageAsFailed.release(_stmt);
    }
  }

  /**
   * Maps each of the five BotMessageSubType constants to its exact name, and null to null so the
   * caller binds NULL. Any other value throws IllegalArgumentException.
   */
  private String __BotMessageSubType_enumToString(BotMessageSubType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case TEXT: return "TEXT";
      case CALL: return "CALL";
      case PILLS: return "PILLS";
      case LABEL: return "LABEL";
      case SESSION_ENDED: return "SESSION_ENDED";
      // Any constant not listed above lands here. A new constant added to the enum makes every
      // write of a message using it throw until it is listed here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * The inverse mapping used by all four row readers. A null column gives a null sub type, and the
   * match is exact and case-sensitive.
   */
  private BotMessageSubType __BotMessageSubType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "TEXT": return BotMessageSubType.TEXT;
      case "CALL": return BotMessageSubType.CALL;
      case "PILLS": return BotMessageSubType.PILLS;
      case "LABEL": return BotMessageSubType.LABEL;
      case "SESSION_ENDED": return BotMessageSubType.SESSION_ENDED;
      // A stored value outside the five names, even one differing only in case such as "text",
      // throws and aborts the read in progress.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Converts a ConversationStatus for binding into the expired-image query. Null maps to null, so
   * that query binds NULL and matches by age alone.
   */
  private String __ConversationStatus_enumToString(ConversationStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case CHAT_INITIATED: return "CHAT_INITIATED";
      case CHAT_ACTIVE: return "CHAT_ACTIVE";
      case CHAT_ENDED: return "CHAT_ENDED";
      // A constant other than the three listed throws before the query runs.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Private bridge that makes the superclass saveAllChatMessages reachable from the static
   * __saveAllChatMessages. Raw List and Continuation types are passed through unchecked.
   */
  private Object callSuperSaveAllChatMessages(String conversationId, List messages, Continuation $completion
      ) {
    return super.saveAllChatMessages(conversationId, messages, $completion);
  }

  /**
   * Reports no type converters to Room's converter registry; the pills converter this class uses
   * is created directly in the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
