/*
 * Keeps ChainTripEntity rows in the ChainTripEntity table, where deletes and updates locate a row
 * by tripId. Inserts use INSERT OR REPLACE, so a conflicting row is overwritten rather than
 * rejected, while full-entity updates use UPDATE OR ABORT. The schedule, trip metadata and offer
 * price are stored as text through ChainingTypeConverters, which is fetched lazily from the
 * RoomDatabase and cached in a field shared by the binders and the row mappers. Three queries read
 * trips: all rows, rows whose status is not COMPLETED, and rows for one tripId. Each write runs in
 * its own transaction, and pooled statements and queries are released in finally blocks.
 */
package com.miroro.sparkdriver.room.chaining.chainTrip;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripSchedule;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.OfferPrice;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.room.util.DBUtil;

public final class ChainTripDao_Impl implements ChainTripDao {
    private final RoomDatabase db;

    /**
     * With OR REPLACE, a row that conflicts on a unique key is deleted and the new one stored.
     * Inserting an entity whose key already exists therefore overwrites the old values instead of
     * throwing.
     */
    private final EntityInsertionAdapter<ChainTripEntity> insertionAdapterOfChainTripEntity;

    /**
     * Not final: it stays null until chainingTypeConverters() first runs. Code reads it only
     * through that method, directly or via the static accessor.
     */
    private ChainingTypeConverters chainingTypeConverters;

    /**
     * Binds only tripId, so delete removes the row matching the entity's tripId whatever its other
     * fields hold.
     */
    private final EntityDeletionOrUpdateAdapter<ChainTripEntity> deletionAdapterOfChainTripEntity;

    /**
     * Rewrites all six columns of the row whose tripId equals the entity's. If no row matches,
     * nothing changes and no error is raised.
     */
    private final EntityDeletionOrUpdateAdapter<ChainTripEntity> updateAdapterOfChainTripEntity;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement preparedStmtOfDeleteTrip;

    private final SharedSQLiteStatement preparedStmtOfUpdateLastModifiedTimeStamp;

    public ChainTripDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfChainTripEntity = new EntityInsertionAdapter<ChainTripEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ChainTripEntity` (`tripId`,`lastUpdatedTimestamp`,`schedule`,`status`,`tripMetaData`,`offerPrice`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChainTripEntity chainTripEntity) {
                if (chainTripEntity.getTripId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, chainTripEntity.getTripId());
                }
                // Bound without a null check and widened to a long. The readers read it back with
                // getLong.
                supportSQLiteStatement.bindLong(2, chainTripEntity.getLastUpdatedTimestamp());
                // The schedule object is stored as the converter's string, and a null result
                // becomes SQL NULL. The metadata and offer price follow the same path at indexes 5
                // and 6.
                String scheduleValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromTripSchedule(chainTripEntity.getSchedule());
                if (scheduleValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, scheduleValue);
                }
                if (chainTripEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chainTripEntity.getStatus());
                }
                String metaDataValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromTripMetaData(chainTripEntity.getTripMetaData());
                if (metaDataValue == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, metaDataValue);
                }
                String offerPriceValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromOfferPrice(chainTripEntity.getOfferPrice());
                if (offerPriceValue == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, offerPriceValue);
                }
            }
        };
        this.deletionAdapterOfChainTripEntity = new EntityDeletionOrUpdateAdapter<ChainTripEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ChainTripEntity` WHERE `tripId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChainTripEntity chainTripEntity) {
                if (chainTripEntity.getTripId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, chainTripEntity.getTripId());
                }
            }
        };
        this.updateAdapterOfChainTripEntity = new EntityDeletionOrUpdateAdapter<ChainTripEntity>(database) {
            @Override
            public String createQuery() {
                // Seven placeholders: the first six are the new values and the seventh is the
                // WHERE key. Both take the entity's tripId, so for an entity with tripId T1, the
                // row T1 is rewritten and its tripId stays T1. This statement cannot move a row to
                // a different tripId.
                return "UPDATE OR ABORT `ChainTripEntity` SET `tripId` = ?,`lastUpdatedTimestamp` = ?,`schedule` = ?,`status` = ?,`tripMetaData` = ?,`offerPrice` = ? WHERE `tripId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChainTripEntity chainTripEntity) {
                if (chainTripEntity.getTripId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, chainTripEntity.getTripId());
                }
                supportSQLiteStatement.bindLong(2, chainTripEntity.getLastUpdatedTimestamp());
                String convertedValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromTripSchedule(chainTripEntity.getSchedule());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, convertedValue);
                }
                if (chainTripEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chainTripEntity.getStatus());
                }
                convertedValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromTripMetaData(chainTripEntity.getTripMetaData());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, convertedValue);
                }
                convertedValue = ChainTripDao_Impl.getChainingTypeConverters(ChainTripDao_Impl.this).fromOfferPrice(chainTripEntity.getOfferPrice());
                if (convertedValue == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, convertedValue);
                }
                // Binds the WHERE key again from the same getter used at index 1.
                if (chainTripEntity.getTripId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, chainTripEntity.getTripId());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ChainTripEntity";
            }
        };
        this.preparedStmtOfDeleteTrip = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A NULL binding never satisfies tripId = ?, so deleteTrip(null) removes nothing.
                return "\n        DELETE FROM ChainTripEntity\n        WHERE tripId = ?\n        ";
            }
        };
        this.preparedStmtOfUpdateLastModifiedTimeStamp = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new timestamp and parameter 2 the trip key.
                // updateLastModifiedTimeStamp binds them in that order.
                return "\n        UPDATE ChainTripEntity\n        SET lastUpdatedTimestamp = ?\n        WHERE tripId = ?\n    ";
            }
        };
    }

    /**
     * The first call asks the database for its registered ChainingTypeConverters and caches it,
     * and later calls return the cached instance. Synchronization keeps the null check and the
     * assignment under this DAO's monitor.
     */
    private synchronized ChainingTypeConverters chainingTypeConverters() {
        if (this.chainingTypeConverters == null)
            this.chainingTypeConverters = this.db.getTypeConverter(ChainingTypeConverters.class);
        return this.chainingTypeConverters;
    }

    /**
     * Gives the anonymous binders in the constructor access to the lazily cached converter.
     */
    public static ChainingTypeConverters getChainingTypeConverters(ChainTripDao_Impl impl) {
        return impl.chainingTypeConverters();
    }

    /**
     * Names the converter class this DAO obtains from the database with getTypeConverter in
     * chainingTypeConverters().
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(new Class<?>[] { ChainingTypeConverters.class });
    }

    @Override
    public void delete(ChainTripEntity chainTripEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Deletes by the entity's tripId. An entity with no stored row deletes nothing and
            // still commits.
            this.deletionAdapterOfChainTripEntity.handle(chainTripEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        } 
    }

    @Override
    public void delete(List<? extends ChainTripEntity> chainTripEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All deletes share one transaction, so a failure partway rolls back the ones already
            // done.
            this.deletionAdapterOfChainTripEntity.handleMultiple(chainTripEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(supportSQLiteStatement);
        } 
    }

    @Override
    public void deleteTrip(String tripId) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.preparedStmtOfDeleteTrip.acquire();
        if (tripId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tripId);
        } 
        this.db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteTrip.release(supportSQLiteStatement);
        } 
    }

    @Override
    public List<ChainTripEntity> getAll() {
        // The explicit column list with aliases fixes the cursor positions 0 to 5 used below.
        // Reordering this SELECT means changing every numeric index in the loop. The 0 means the
        // query binds no arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `ChainTripEntity`.`tripId` AS `tripId`, `ChainTripEntity`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `ChainTripEntity`.`schedule` AS `schedule`, `ChainTripEntity`.`status` AS `status`, `ChainTripEntity`.`tripMetaData` AS `tripMetaData`, `ChainTripEntity`.`offerPrice` AS `offerPrice` FROM ChainTripEntity", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Presized to the row count, so the list never grows while rows are added.
            ArrayList<ChainTripEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String tripId;
                if (cursor.isNull(0)) {
                    tripId = null;
                } else {
                    tripId = cursor.getString(0);
                } 
                long lastUpdatedTimestamp = cursor.getLong(1);
                String scheduleValue;
                if (cursor.isNull(2)) {
                    scheduleValue = null;
                } else {
                    scheduleValue = cursor.getString(2);
                } 
                // Called once per row. Only the first call of the DAO's life does the database
                // lookup, and after that the cached converter is reused.
                ChainTripSchedule chainTripSchedule = chainingTypeConverters().toTripSchedule(scheduleValue);
                String status;
                if (cursor.isNull(3)) {
                    status = null;
                } else {
                    status = cursor.getString(3);
                } 
                String metaDataValue;
                if (cursor.isNull(4)) {
                    metaDataValue = null;
                } else {
                    metaDataValue = cursor.getString(4);
                } 
                TripMetaData tripMetaData = chainingTypeConverters().toTripMetaData(metaDataValue);
                String offerPriceValue;
                if (cursor.isNull(5)) {
                    offerPriceValue = null;
                } else {
                    offerPriceValue = cursor.getString(5);
                } 
                OfferPrice offerPrice = chainingTypeConverters().toOfferPrice(offerPriceValue);
                // The arguments must follow ChainTripEntity's constructor order: tripId,
                // timestamp, schedule, status, metadata, offer price.
                arrayList.add(new ChainTripEntity(tripId, lastUpdatedTimestamp, chainTripSchedule, status, tripMetaData, offerPrice));
            } 
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        } 
    }

    @Override
    public List<ChainTripEntity> getDeliverableTrips() {
        // In SQL, NULL != 'COMPLETED' is not true, so rows whose status is NULL are left out along
        // with COMPLETED ones. For statuses COMPLETED, NULL and ACTIVE, only the ACTIVE row is
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT `ChainTripEntity`.`tripId` AS `tripId`, `ChainTripEntity`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `ChainTripEntity`.`schedule` AS `schedule`, `ChainTripEntity`.`status` AS `status`, `ChainTripEntity`.`tripMetaData` AS `tripMetaData`, `ChainTripEntity`.`offerPrice` AS `offerPrice` FROM ChainTripEntity \n        WHERE status != 'COMPLETED'\n        ", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            ArrayList<ChainTripEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String tripId;
                if (cursor.isNull(0)) {
                    tripId = null;
                } else {
                    tripId = cursor.getString(0);
                } 
                // Read and mapped exactly as in getAll. The only difference is the WHERE clause on
                // status.
                long lastUpdatedTimestamp = cursor.getLong(1);
                String scheduleValue;
                if (cursor.isNull(2)) {
                    scheduleValue = null;
                } else {
                    scheduleValue = cursor.getString(2);
                } 
                ChainTripSchedule chainTripSchedule = chainingTypeConverters().toTripSchedule(scheduleValue);
                String status;
                if (cursor.isNull(3)) {
                    status = null;
                } else {
                    status = cursor.getString(3);
                } 
                String metaDataValue;
                if (cursor.isNull(4)) {
                    metaDataValue = null;
                } else {
                    metaDataValue = cursor.getString(4);
                } 
                TripMetaData tripMetaData = chainingTypeConverters().toTripMetaData(metaDataValue);
                String offerPriceValue;
                if (cursor.isNull(5)) {
                    offerPriceValue = null;
                } else {
                    offerPriceValue = cursor.getString(5);
                } 
                OfferPrice offerPrice = chainingTypeConverters().toOfferPrice(offerPriceValue);
                arrayList.add(new ChainTripEntity(tripId, lastUpdatedTimestamp, chainTripSchedule, status, tripMetaData, offerPrice));
            } 
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        } 
    }

    @Override
    public List<ChainTripEntity> getMatchingTrips(String tripId) {
        // Unlike the two queries above it uses SELECT *, so the column positions are looked up by
        // name below rather than assumed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM ChainTripEntity \n        WHERE tripId = ?\n        ", 1);
        // A null tripId is bound as NULL and yields an empty list, because tripId = NULL never
        // matches.
        if (tripId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, tripId);
        } 
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Throws before reading any row if a named column is absent from the result.
            int tripIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
            int lastUpdatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTimestamp");
            int scheduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int tripMetaDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tripMetaData");
            int offerPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerPrice");
            ArrayList<ChainTripEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String rowTripId;
                if (cursor.isNull(tripIdIndex)) {
                    rowTripId = null;
                } else {
                    rowTripId = cursor.getString(tripIdIndex);
                } 
                long lastUpdatedTimestamp = cursor.getLong(lastUpdatedTimestampIndex);
                String scheduleValue;
                if (cursor.isNull(scheduleIndex)) {
                    scheduleValue = null;
                } else {
                    scheduleValue = cursor.getString(scheduleIndex);
                } 
                ChainTripSchedule chainTripSchedule = chainingTypeConverters().toTripSchedule(scheduleValue);
                String status;
                if (cursor.isNull(statusIndex)) {
                    status = null;
                } else {
                    status = cursor.getString(statusIndex);
                } 
                String metaDataValue;
                if (cursor.isNull(tripMetaDataIndex)) {
                    metaDataValue = null;
                } else {
                    metaDataValue = cursor.getString(tripMetaDataIndex);
                } 
                TripMetaData tripMetaData = chainingTypeConverters().toTripMetaData(metaDataValue);
                String offerPriceValue;
                if (cursor.isNull(offerPriceIndex)) {
                    offerPriceValue = null;
                } else {
                    offerPriceValue = cursor.getString(offerPriceIndex);
                } 
                OfferPrice offerPrice = chainingTypeConverters().toOfferPrice(offerPriceValue);
                // rowTripId comes from the row rather than the parameter, although the WHERE
                // clause makes the two equal for any returned row.
                arrayList.add(new ChainTripEntity(rowTripId, lastUpdatedTimestamp, chainTripSchedule, status, tripMetaData, offerPrice));
            } 
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        } 
    }

    @Override
    public void insert(ChainTripEntity... chainTripEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Every entity goes in within one transaction, with conflicts replaced as described
            // for the insertion adapter. Any other failure rolls back the batch.
            this.insertionAdapterOfChainTripEntity.insert(chainTripEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        } 
    }

    @Override
    public void insertAll(List<? extends ChainTripEntity> chainTripEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Same path as the varargs insert, for a List. An empty list inserts nothing and still
            // commits.
            this.insertionAdapterOfChainTripEntity.insert(chainTripEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        } 
    }

    @Override
    public long insert(ChainTripEntity chainTripEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insertAndReturnId returns the row id SQLite reports for this insert. The value is
            // handed back only after the finally block's endTransaction has run.
            long rowId = this.insertionAdapterOfChainTripEntity.insertAndReturnId(chainTripEntity);
            this.db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.db.endTransaction();
        } 
    }

    @Override
    public void update(ChainTripEntity chainTripEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The count of changed rows returned by handle is not passed back to the caller.
            this.updateAdapterOfChainTripEntity.handle(chainTripEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        } 
    }

    @Override
    public void updateLastModifiedTimeStamp(String tripId, long timestamp) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.preparedStmtOfUpdateLastModifiedTimeStamp.acquire();
        // The binding order follows the SQL text: timestamp first for SET, tripId second for
        // WHERE. Swapping them would compare tripId against the timestamp.
        supportSQLiteStatement.bindLong(1, timestamp);
        // A null tripId matches no row, so no timestamp changes.
        if (tripId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, tripId);
        } 
        this.db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            // Ending the transaction before releasing keeps the statement out of the pool until
            // its work is committed or rolled back.
            this.db.endTransaction();
            this.preparedStmtOfUpdateLastModifiedTimeStamp.release(supportSQLiteStatement);
        } 
    }
}
