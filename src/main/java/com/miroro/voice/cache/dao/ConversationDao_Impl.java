/*
 * Maps ConversationEntity objects to and from rows of the SQLite `conversation` table through
 * Room, exposing each operation as a Kotlin suspend call. The constructor prepares reusable
 * insert, delete and update statements tied to one RoomDatabase. Each public method hands a
 * Callable to CoroutinesRoom.execute, which runs it away from the caller and resumes the
 * continuation with the result. Writes open a transaction, mark it successful only after the
 * statement completes, and end it in finally, so an exception rolls the change back.
 * ConversationStatus and ChatType values are stored as their constant names and read back by
 * private switch converters.
 */
package com.miroro.voice.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miroro.voice.cache.entity.ConversationEntity;
import com.miroro.voice.model.ConversationStatus;
import com.miroro.voice.view.chat.ChatType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConversationDao_Impl implements ConversationDao {
  /**
   * Database handle shared by every adapter and statement below; all transactions and queries go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert using SQLite's ABORT conflict policy, so a constraint violation raises an error; used
   * only by the array overload of insert.
   */
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  /**
   * Same column binding as the adapter above but with IGNORE, so a row that would violate a
   * constraint is skipped silently; used only by the single-entity insert.
   */
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity_1;

  /**
   * Deletes by conversation_id alone; the entity's other fields are not read.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __deletionAdapterOfConversationEntity;

  /**
   * Rewrites all four columns of the row whose conversation_id matches the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __updateAdapterOfConversationEntity;

  /**
   * SharedSQLiteStatement instances are reused across calls; each caller must acquire the
   * statement and later release it, which the methods below do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpiredConversations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversation;

  /**
   * No SQL runs in the constructor; each adapter supplies its query text through createQuery and
   * binds values only when an operation uses it.
   */
  public ConversationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `conversation` (`conversation_id`,`status`,`chat_type`,`created_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationEntity value) {
        // Placeholders are 1-based and follow the column list: id, status, chat type, created_at.
        // Null object fields become SQL NULL.
        if (value.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConversationId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          // Status is stored as the constant's name; for example, CHAT_ACTIVE becomes the text
          // "CHAT_ACTIVE".
          statement.bindString(2, __ConversationStatus_enumToString(value.getStatus()));
        }
        if (value.getChatType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ChatType_enumToString(value.getChatType()));
        }
        // createdAt is a primitive long, so it is always bound and never NULL.
        statement.bindLong(4, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfConversationEntity_1 = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `conversation` (`conversation_id`,`status`,`chat_type`,`created_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationEntity value) {
        if (value.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConversationId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __ConversationStatus_enumToString(value.getStatus()));
        }
        if (value.getChatType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ChatType_enumToString(value.getChatType()));
        }
        statement.bindLong(4, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `conversation` WHERE `conversation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationEntity value) {
        if (value.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `conversation` SET `conversation_id` = ?,`status` = ?,`chat_type` = ?,`created_at` = ? WHERE `conversation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationEntity value) {
        if (value.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConversationId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __ConversationStatus_enumToString(value.getStatus()));
        }
        if (value.getChatType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ChatType_enumToString(value.getChatType()));
        }
        statement.bindLong(4, value.getCreatedAt());
        // The id is bound a second time for the WHERE clause; because the same id feeds both SET
        // and WHERE, this update cannot change a row's conversation_id.
        if (value.getConversationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getConversationId());
        }
      }
    };
    this.__preparedStmtOfUpdateConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is status first, then id, the reverse of updateConversation's argument
        // order.
        final String _query = "UPDATE conversation SET status=? WHERE conversation_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpiredConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the row named by the first parameter and deletes any other row that is older than
        // the timestamp or carries the given status.
        final String _query = "DELETE from conversation WHERE conversation_id!= ? AND (created_at < ? OR status = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this empties the table.
        final String _query = "DELETE from conversation";
        return _query;
      }
    };
  }

  /**
   * The single insert uses the IGNORE adapter, so a row that would violate a constraint is skipped
   * without error and the stored row stays unchanged.
   */
  @Override
  public Object insert(final ConversationEntity conversation,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a write on the database's transaction executor. The
    // Object returned follows Kotlin's suspend convention, which is either a result or a
    // suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationEntity_1.insert(conversation);
          // Marking success before endTransaction commits the insert; if insert throws, this line
          // is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ConversationEntity conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the DELETE; an id with no matching row deletes
          // nothing.
          __deletionAdapterOfConversationEntity.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ConversationEntity conversationEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row is not an error: the UPDATE simply affects zero rows.
          __updateAdapterOfConversationEntity.handle(conversationEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ConversationEntity[] conversationEntities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array shares one transaction, so an ABORT conflict on any element throws and
          // rolls back the elements already inserted. An empty array writes nothing and commits.
          __insertionAdapterOfConversationEntity.insert(conversationEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateConversation(final String conversationId,
      final ConversationStatus conversationStatus,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; the acquired statement is released in
        // finally so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversation.acquire();
        int _argIndex = 1;
        if (conversationStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __ConversationStatus_enumToString(conversationStatus));
        }
        _argIndex = 2;
        // A null id binds NULL, and `conversation_id = NULL` is never true in SQL, so no row
        // changes.
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateConversation.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Example with exceptConversationId "a", expiryTimestamp 1000 and status CHAT_ENDED: row b
   * (created 500, CHAT_ACTIVE) and row c (created 2000, CHAT_ENDED) are deleted, while row a
   * (created 500) and row d (created 2000, CHAT_ACTIVE) stay.
   */
  @Override
  public Object deleteAllExpiredConversations(final String exceptConversationId,
      final long expiryTimestamp, final ConversationStatus currentConversationExpiredStatus,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpiredConversations.acquire();
        int _argIndex = 1;
        // If exceptConversationId is null, `conversation_id != NULL` is never true, so nothing is
        // deleted at all; a null status only disables the status test.
        if (exceptConversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, exceptConversationId);
        }
        _argIndex = 2;
        // The age test is strict, so a row whose created_at equals expiryTimestamp survives it and
        // is deleted only if its status matches.
        _stmt.bindLong(_argIndex, expiryTimestamp);
        _argIndex = 3;
        if (currentConversationExpiredStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __ConversationStatus_enumToString(currentConversationExpiredStatus));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllExpiredConversations.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllConversation(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement takes no parameters, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversation.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllConversation.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads run outside an explicit transaction (false flag) and carry a CancellationSignal, so
   * cancelling the coroutine can stop the query.
   */
  @Override
  public Object getConversationById(final String conversationId,
      final Continuation<? super ConversationEntity> continuation) {
    final String _sql = "SELECT * FROM conversation WHERE conversation_id= ?";
    // The query object is acquired and bound on the calling thread, then released in the
    // Callable's finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up by name once, before reading; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final ConversationEntity _result;
          // Only the first matching row is read; if none matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final ConversationStatus _tmpStatus;
            // getString returns null for a NULL column, which the converter passes through as a
            // null status; unrecognized text throws IllegalArgumentException from inside the
            // Callable.
            _tmpStatus = __ConversationStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final ChatType _tmpChatType;
            _tmpChatType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfChatType));
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new ConversationEntity(_tmpConversationId,_tmpStatus,_tmpChatType,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both happen even when conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * This is the inverse of __ConversationStatus_stringToEnum; the two must list the same names, or
   * a value written by one cannot be read by the other.
   */
  private String __ConversationStatus_enumToString(final ConversationStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case CHAT_INITIATED: return "CHAT_INITIATED";
      case CHAT_ACTIVE: return "CHAT_ACTIVE";
      case CHAT_ENDED: return "CHAT_ENDED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Same scheme for ChatType: each constant maps to its own name, such as BOT to "BOT".
   */
  private String __ChatType_enumToString(final ChatType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case SHOPPER: return "SHOPPER";
      case CUSTOMER: return "CUSTOMER";
      case AGENT: return "AGENT";
      case BOT: return "BOT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, so "chat_ended" throws rather than mapping to
   * CHAT_ENDED.
   */
  private ConversationStatus __ConversationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
            case "CHAT_INITIATED":
      return ConversationStatus.CHAT_INITIATED;
            case "CHAT_ACTIVE":
      return ConversationStatus.CHAT_ACTIVE;
            case "CHAT_ENDED":
      return ConversationStatus.CHAT_ENDED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Null text comes from a NULL column and yields a null ChatType rather than an error.
   */
  private ChatType __ChatType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
            case "SHOPPER":
      return ChatType.SHOPPER;
            case "CUSTOMER":
      return ChatType.CUSTOMER;
            case "AGENT":
      return ChatType.AGENT;
            case "BOT":
      return ChatType.BOT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * The list is empty because the enum columns are converted by the private methods here rather
   * than by separate converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
