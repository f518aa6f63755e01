/*
 * Implements a Room database over twelve tables and supplies the runtime pieces Room asks the
 * database object for. createOpenHelper builds a RoomOpenHelper delegate whose callbacks create,
 * drop, open, pre-migrate and validate the schema, then hands that callback to the configured
 * SQLite open-helper factory. The same twelve table names recur in table creation, dropping,
 * schema validation, invalidation tracking and clearAllTables, so adding or renaming a table means
 * changing each of those lists together. DAO objects are built lazily, at most one per database
 * instance, through double-checked locking on volatile fields, and each DAO receives this database
 * as its route to the connection.
 */
package com.miroro.sparkdriver.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.util.UtilHelpers;

import com.miroro.sparkdriver.room.chaining.activity.ActivityDao;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao_Impl;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao_Impl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao_Impl;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao_Impl;
import com.miroro.sparkdriver.room.chaining.stop.StopDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDao_Impl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao_Impl;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao_Impl;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao_Impl;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao_Impl;
import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import com.miroro.sparkdriver.room.triplite.TripLiteDao_Impl;
import com.miroro.sparkdriver.room.upc.ProductsDao;
import com.miroro.sparkdriver.room.upc.ProductsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

/**
 * Concrete subclass of SparkDatabase that fills in the open helper, the invalidation tracker,
 * table clearing, auto-migration and converter metadata, and the twelve DAO accessors. It holds no
 * state of its own beyond the cached DAO instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SparkDatabase_Impl extends SparkDatabase {
  // Cache for shoppingTaskDao(); null until that accessor first runs, then it holds the only
  // instance handed out. It is volatile so a thread that reads a non-null value outside the lock
  // also sees a fully constructed DAO. The eleven DAO fields below follow the same rule, each
  // written only inside the synchronized block of its own accessor.
  private volatile ShoppingTaskDao _shoppingTaskDao;

  private volatile ParkingBayDao _parkingBayDao;

  private volatile TripLiteDao _tripLiteDao;

  private volatile ProofOfDeliveryDao _proofOfDeliveryDao;

  private volatile ProductsDao _productsDao;

  private volatile ChainTripDao _chainTripDao;

  private volatile ChainTripLiteDao _chainTripLiteDao;

  private volatile TaskDetailsDao _taskDetailsDao;

  private volatile ActivityDao _activityDao;

  private volatile StopDao _stopDao;

  private volatile PlannedDistanceDao _plannedDistanceDao;

  // Last of the twelve DAO caches; like the others it is never reset, so the same DAO object lives
  // as long as this database object.
  private volatile ItemScanDao _itemScanDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for all connections. The Room callback is
  // assembled first because the SQLite configuration must carry it, and the schema callbacks
  // inside it run later, when the helper opens the database file and reports create, upgrade or
  // open events.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper receives the SQLite create, upgrade and open events and calls the delegate
    // methods below. The delegate is built with version 26, and the two strings passed after the
    // delegate are the identity values RoomOpenHelper checks against the row stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(26) {
      // Creates every table on a fresh database. IF NOT EXISTS turns each statement into a no-op
      // for a table already present, even one whose columns differ, so such a mismatch shows up
      // only through onValidateSchema. The column lists here and the Column entries in
      // onValidateSchema describe one schema and must change together.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Statements are passed four at a time to UtilHelpers.execAll. In ParkingBayNumberTask the
        // text id is not a key; coursePrimaryKey is the INTEGER AUTOINCREMENT key, so two rows
        // with the same id and tripId can coexist with distinct keys such as 1 and 2.
        UtilHelpers.execAll(db,
            "CREATE TABLE IF NOT EXISTS `ShoppingTask` (`id` TEXT NOT NULL, `eventStatus` TEXT NOT NULL, `shoppingTimeInMinutes` TEXT NOT NULL, `itemCount` INTEGER NOT NULL, `orderSize` TEXT NOT NULL, `customerOrderNumber` TEXT NOT NULL, `poNumbers` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `tripId` TEXT NOT NULL, `customerSecondaryPhone` TEXT, `storeId` TEXT NOT NULL, `deliveryTaskId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ParkingBayNumberTask` (`id` TEXT NOT NULL, `tripId` TEXT NOT NULL, `spotNumber` TEXT NOT NULL, `coursePrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TripLiteEntity` (`tripId` TEXT NOT NULL, `tripExternalId` TEXT NOT NULL, `storeId` INTEGER NOT NULL, `tripStartDateTime` INTEGER NOT NULL, `tripEndDateTime` INTEGER NOT NULL, `pickUpTime` INTEGER NOT NULL, `pickupASAP` INTEGER NOT NULL, `displayTripId` TEXT NOT NULL, `totalDeliveryTasks` INTEGER NOT NULL, `deliveryStartPoint` TEXT, `status` TEXT NOT NULL, `offerPrice` TEXT, `totalPlannedMileage` REAL NOT NULL, `lastModifiedDate` INTEGER NOT NULL, `shoppingTasksCount` INTEGER NOT NULL, `deliveryTasks` TEXT, `tripEndTime` TEXT, `isDynamicallyBatched` INTEGER NOT NULL, `weightCategory` TEXT NOT NULL, `totalPlannedDistance` TEXT, PRIMARY KEY(`tripId`))",
            "CREATE TABLE IF NOT EXISTS `ProofOfDeliveryEntity` (`tripId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `proofOfDeliveryType` TEXT NOT NULL, `proofOfDeliveryValue` TEXT NOT NULL, `proofOfDeliveryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ProductEntity uses an autoincrementing integer id, and every other column but
        // pickedQuantity accepts NULL. TaskDetailsEntity and ActivityEntity are keyed by a single
        // text id, so two rows cannot share a taskId or an activityId.
        UtilHelpers.execAll(db,
            "CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `productId` INTEGER, `uom` TEXT, `imageUrl` TEXT, `name` TEXT, `pickedQuantity` INTEGER NOT NULL, `upc` TEXT, `productBarcode` TEXT, `ageRestrictedFlag` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ChainTripEntity` (`tripId` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `schedule` TEXT NOT NULL, `status` TEXT NOT NULL, `tripMetaData` TEXT NOT NULL, `offerPrice` TEXT, PRIMARY KEY(`tripId`))",
            "CREATE TABLE IF NOT EXISTS `TaskDetailsEntity` (`taskId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `poNumber` TEXT, `customerName` TEXT NOT NULL, `packageIdentifier` TEXT, `clientId` INTEGER NOT NULL, `type` TEXT NOT NULL, `priority` TEXT NOT NULL, `loadedLocation` TEXT NOT NULL, `unitCount` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, `size` TEXT, `weightCategory` TEXT NOT NULL, `shopDetails` TEXT, `taskAttributes` TEXT NOT NULL, `returnWaitDuration` INTEGER NOT NULL, `minAgeForIdVerification` INTEGER NOT NULL, `phone` TEXT NOT NULL, `store` TEXT NOT NULL, `customerId` TEXT, `tenantName` TEXT, `billedCustomer` TEXT, `email` TEXT, `pinConfirmationWaitDuration` INTEGER NOT NULL, `deliveryPin` TEXT, PRIMARY KEY(`taskId`))",
            "CREATE TABLE IF NOT EXISTS `ActivityEntity` (`activityId` TEXT NOT NULL, `stopId` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `featureFlag` TEXT NOT NULL, `taskIds` TEXT NOT NULL, `instructions` TEXT, `tasks` TEXT NOT NULL, PRIMARY KEY(`activityId`))");
        // ItemScanEntity has a two-column key (id, taskId): the same id may appear once per task,
        // for example id A under tasks t1 and t2, but not twice under t1. PlannedDistance and
        // ChainTripLiteEntity hold at most one row per tripId.
        UtilHelpers.execAll(db,
            "CREATE TABLE IF NOT EXISTS `StopEntity` (`stopId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `schedule` TEXT NOT NULL, `totalShoppingTime` INTEGER NOT NULL, `accessPoint` TEXT NOT NULL, `instructions` TEXT, `stopMetaData` TEXT, `fraudDetectionEnabled` INTEGER NOT NULL, `fraudMaxRetryCount` INTEGER, `orderLabelInfo` TEXT, `isAtHomeGeofenceEnabled` INTEGER NOT NULL, `atHomeMaxRetryCount` INTEGER, PRIMARY KEY(`stopId`))",
            "CREATE TABLE IF NOT EXISTS `ChainTripLiteEntity` (`tripId` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `schedule` TEXT NOT NULL, `status` TEXT NOT NULL, `tripMetaData` TEXT NOT NULL, `totalPrice` TEXT NOT NULL, `startPoint` TEXT NOT NULL, PRIMARY KEY(`tripId`))",
            "CREATE TABLE IF NOT EXISTS `PlannedDistance` (`tripId` TEXT NOT NULL, `value` REAL NOT NULL, `uom` TEXT NOT NULL, `displayUom` TEXT NOT NULL, PRIMARY KEY(`tripId`))",
            "CREATE TABLE IF NOT EXISTS `ItemScanEntity` (`id` TEXT NOT NULL, `taskId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `status` TEXT NOT NULL, `description` TEXT NOT NULL, `barcode` TEXT NOT NULL, `category` TEXT NOT NULL, `minUniqueItemsScanRequired` INTEGER NOT NULL, `minItemsScanningRequired` INTEGER NOT NULL, PRIMARY KEY(`id`, `taskId`))");
        // room_master_table stores the identity value RoomOpenHelper reads on open to confirm the
        // file matches this schema; it is created after the entity tables within the same
        // createAllTables call.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the table to a single row, and INSERT OR REPLACE overwrites that row
        // instead of failing when it already exists. The string written here equals the first
        // identity string passed to RoomOpenHelper below; if the two ever disagree, Room refuses
        // to open the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '138510e7cf9f0b8798425b590a9fb6ba')");
      }

      // Removes all twelve tables and every row in them; Room calls this on its destructive
      // fallback path, before createAllTables rebuilds the schema. DROP TABLE IF EXISTS keeps the
      // call from failing when a table was never created.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop order matches the creation order; no foreign keys link the tables, so the order
        // does not affect whether a drop succeeds.
        UtilHelpers.execAll(db, "DROP TABLE IF EXISTS `ShoppingTask`", "DROP TABLE IF EXISTS `ParkingBayNumberTask`", "DROP TABLE IF EXISTS `TripLiteEntity`", "DROP TABLE IF EXISTS `ProofOfDeliveryEntity`");
        UtilHelpers.execAll(db, "DROP TABLE IF EXISTS `ProductEntity`", "DROP TABLE IF EXISTS `ChainTripEntity`", "DROP TABLE IF EXISTS `TaskDetailsEntity`", "DROP TABLE IF EXISTS `ActivityEntity`");
        UtilHelpers.execAll(db, "DROP TABLE IF EXISTS `StopEntity`", "DROP TABLE IF EXISTS `ChainTripLiteEntity`", "DROP TABLE IF EXISTS `PlannedDistance`", "DROP TABLE IF EXISTS `ItemScanEntity`");
        // mCallbacks holds the RoomDatabase.Callback objects given to the builder and is null when
        // none were added, hence the check. Callbacks hear onDestructiveMigration only after every
        // table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a brand new database, after createAllTables; it only forwards onCreate to
      // each registered callback, so a callback can seed rows into tables that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks are notified in the order they sit in the list, reading the size once before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time the database opens, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored on the database object first, so the tracker setup and the
        // callbacks below reach a database that already knows its connection.
        mDatabase = db;
        // Hands this connection to the invalidation tracker built by createInvalidationTracker, so
        // later writes to the twelve tracked tables can notify observers.
        internalInitInvalidationTracker(db);
        // User onOpen callbacks run last, once the connection and the tracker are both set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step; dropFtsSyncTriggers removes FTS synchronization triggers
      // from the database so they are not present while migrations change tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: nothing is run here after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the schema found in the file with the schema this class expects, one table at a
      // time in a fixed order, and returns at the first mismatch with a message naming the table
      // plus the expected and the found TableInfo. It reports valid only after all twelve tables
      // match. RoomOpenHelper treats an invalid result as fatal, for example after a migration
      // that forgot to add a column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 12 matches the twelve ShoppingTask columns. Each Column gives name, type
        // affinity, not-null flag, primary-key position (0 means not part of the key), default
        // value (null for none) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsShoppingTask = new HashMap<String, TableInfo.Column>(12);
        // id holds primary-key position 1 and is the only key column of ShoppingTask, matching
        // PRIMARY KEY(`id`) in the DDL.
        _columnsShoppingTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("shoppingTimeInMinutes", new TableInfo.Column("shoppingTimeInMinutes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("orderSize", new TableInfo.Column("orderSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("customerOrderNumber", new TableInfo.Column("customerOrderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("poNumbers", new TableInfo.Column("poNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("customerPhoneNumber", new TableInfo.Column("customerPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // customerSecondaryPhone is the only ShoppingTask column with notNull false, matching its
        // DDL without NOT NULL; changing nullability in one place but not the other makes
        // validation fail.
        _columnsShoppingTask.put("customerSecondaryPhone", new TableInfo.Column("customerSecondaryPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTask.put("deliveryTaskId", new TableInfo.Column("deliveryTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. TableInfo.read also collects indices from the
        // file, so an index present there but absent here makes the two TableInfo values unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingTask = new HashSet<TableInfo.Index>(0);
        // Expected definition, built only from the maps and sets above.
        final TableInfo _infoShoppingTask = new TableInfo("ShoppingTask", _columnsShoppingTask, _foreignKeysShoppingTask, _indicesShoppingTask);
        // TableInfo.read queries SQLite's metadata for ShoppingTask as it exists in the file; a
        // missing table yields a TableInfo with no columns, which never equals the expected one.
        final TableInfo _existingShoppingTask = TableInfo.read(db, "ShoppingTask");
        if (!_infoShoppingTask.equals(_existingShoppingTask)) {
          // The message starts with the table name and its entity class, then prints expected and
          // found definitions, so a failure shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "ShoppingTask(com.miroro.sparkdriver.room.ShoppingTask).\n"
              + " Expected:\n" + _infoShoppingTask + "\n"
              + " Found:\n" + _existingShoppingTask);
        }
        // Four columns; the text id has key position 0, so duplicate ids are allowed, while
        // coursePrimaryKey holds position 1.
        final HashMap<String, TableInfo.Column> _columnsParkingBayNumberTask = new HashMap<String, TableInfo.Column>(4);
        _columnsParkingBayNumberTask.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingBayNumberTask.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingBayNumberTask.put("spotNumber", new TableInfo.Column("spotNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TableInfo does not record AUTOINCREMENT, so only name, type, nullability and key
        // membership of coursePrimaryKey take part in the comparison.
        _columnsParkingBayNumberTask.put("coursePrimaryKey", new TableInfo.Column("coursePrimaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingBayNumberTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingBayNumberTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingBayNumberTask = new TableInfo("ParkingBayNumberTask", _columnsParkingBayNumberTask, _foreignKeysParkingBayNumberTask, _indicesParkingBayNumberTask);
        final TableInfo _existingParkingBayNumberTask = TableInfo.read(db, "ParkingBayNumberTask");
        if (!_infoParkingBayNumberTask.equals(_existingParkingBayNumberTask)) {
          return new RoomOpenHelper.ValidationResult(false, "ParkingBayNumberTask(com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberTask).\n"
              + " Expected:\n" + _infoParkingBayNumberTask + "\n"
              + " Found:\n" + _existingParkingBayNumberTask);
        }
        // Twenty TripLiteEntity columns keyed by tripId; exactly five accept NULL:
        // deliveryStartPoint, offerPrice, deliveryTasks, tripEndTime and totalPlannedDistance.
        final HashMap<String, TableInfo.Column> _columnsTripLiteEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsTripLiteEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("tripExternalId", new TableInfo.Column("tripExternalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("tripStartDateTime", new TableInfo.Column("tripStartDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("tripEndDateTime", new TableInfo.Column("tripEndDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("pickUpTime", new TableInfo.Column("pickUpTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("pickupASAP", new TableInfo.Column("pickupASAP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("displayTripId", new TableInfo.Column("displayTripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("totalDeliveryTasks", new TableInfo.Column("totalDeliveryTasks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("deliveryStartPoint", new TableInfo.Column("deliveryStartPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("offerPrice", new TableInfo.Column("offerPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // totalPlannedMileage is the only REAL column of this table; declaring it with another
        // affinity in the file would fail the comparison.
        _columnsTripLiteEntity.put("totalPlannedMileage", new TableInfo.Column("totalPlannedMileage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("shoppingTasksCount", new TableInfo.Column("shoppingTasksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("deliveryTasks", new TableInfo.Column("deliveryTasks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("tripEndTime", new TableInfo.Column("tripEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("isDynamicallyBatched", new TableInfo.Column("isDynamicallyBatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("weightCategory", new TableInfo.Column("weightCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLiteEntity.put("totalPlannedDistance", new TableInfo.Column("totalPlannedDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripLiteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripLiteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripLiteEntity = new TableInfo("TripLiteEntity", _columnsTripLiteEntity, _foreignKeysTripLiteEntity, _indicesTripLiteEntity);
        final TableInfo _existingTripLiteEntity = TableInfo.read(db, "TripLiteEntity");
        if (!_infoTripLiteEntity.equals(_existingTripLiteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TripLiteEntity(com.miroro.sparkdriver.room.triplite.TripLiteEntity).\n"
              + " Expected:\n" + _infoTripLiteEntity + "\n"
              + " Found:\n" + _existingTripLiteEntity);
        }
        // Like ParkingBayNumberTask, ProofOfDeliveryEntity is keyed by a separate autoincrementing
        // integer, proofOfDeliveryKey, so several rows can share the same tripId and taskId.
        final HashMap<String, TableInfo.Column> _columnsProofOfDeliveryEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsProofOfDeliveryEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProofOfDeliveryEntity.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProofOfDeliveryEntity.put("proofOfDeliveryType", new TableInfo.Column("proofOfDeliveryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProofOfDeliveryEntity.put("proofOfDeliveryValue", new TableInfo.Column("proofOfDeliveryValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProofOfDeliveryEntity.put("proofOfDeliveryKey", new TableInfo.Column("proofOfDeliveryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProofOfDeliveryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProofOfDeliveryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProofOfDeliveryEntity = new TableInfo("ProofOfDeliveryEntity", _columnsProofOfDeliveryEntity, _foreignKeysProofOfDeliveryEntity, _indicesProofOfDeliveryEntity);
        final TableInfo _existingProofOfDeliveryEntity = TableInfo.read(db, "ProofOfDeliveryEntity");
        if (!_infoProofOfDeliveryEntity.equals(_existingProofOfDeliveryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProofOfDeliveryEntity(com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryEntity).\n"
              + " Expected:\n" + _infoProofOfDeliveryEntity + "\n"
              + " Found:\n" + _existingProofOfDeliveryEntity);
        }
        // Ten ProductEntity columns with id as key position 1; only id and pickedQuantity are
        // not-null.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("uom", new TableInfo.Column("uom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("pickedQuantity", new TableInfo.Column("pickedQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("productBarcode", new TableInfo.Column("productBarcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("ageRestrictedFlag", new TableInfo.Column("ageRestrictedFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(db, "ProductEntity");
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductEntity(com.miroro.sparkdriver.room.upc.ProductEntity).\n"
              + " Expected:\n" + _infoProductEntity + "\n"
              + " Found:\n" + _existingProductEntity);
        }
        // ChainTripEntity is keyed by tripId; offerPrice is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsChainTripEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsChainTripEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripEntity.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripEntity.put("schedule", new TableInfo.Column("schedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripEntity.put("tripMetaData", new TableInfo.Column("tripMetaData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripEntity.put("offerPrice", new TableInfo.Column("offerPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChainTripEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChainTripEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChainTripEntity = new TableInfo("ChainTripEntity", _columnsChainTripEntity, _foreignKeysChainTripEntity, _indicesChainTripEntity);
        final TableInfo _existingChainTripEntity = TableInfo.read(db, "ChainTripEntity");
        if (!_infoChainTripEntity.equals(_existingChainTripEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChainTripEntity(com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripEntity).\n"
              + " Expected:\n" + _infoChainTripEntity + "\n"
              + " Found:\n" + _existingChainTripEntity);
        }
        // Twenty-eight TaskDetailsEntity columns keyed by taskId; nine accept NULL: poNumber,
        // packageIdentifier, size, shopDetails, customerId, tenantName, billedCustomer, email and
        // deliveryPin.
        final HashMap<String, TableInfo.Column> _columnsTaskDetailsEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsTaskDetailsEntity.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("poNumber", new TableInfo.Column("poNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("packageIdentifier", new TableInfo.Column("packageIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("loadedLocation", new TableInfo.Column("loadedLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("unitCount", new TableInfo.Column("unitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("weightCategory", new TableInfo.Column("weightCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("shopDetails", new TableInfo.Column("shopDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("taskAttributes", new TableInfo.Column("taskAttributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("returnWaitDuration", new TableInfo.Column("returnWaitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("minAgeForIdVerification", new TableInfo.Column("minAgeForIdVerification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("store", new TableInfo.Column("store", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("tenantName", new TableInfo.Column("tenantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("billedCustomer", new TableInfo.Column("billedCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("pinConfirmationWaitDuration", new TableInfo.Column("pinConfirmationWaitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetailsEntity.put("deliveryPin", new TableInfo.Column("deliveryPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskDetailsEntity = new TableInfo("TaskDetailsEntity", _columnsTaskDetailsEntity, _foreignKeysTaskDetailsEntity, _indicesTaskDetailsEntity);
        final TableInfo _existingTaskDetailsEntity = TableInfo.read(db, "TaskDetailsEntity");
        if (!_infoTaskDetailsEntity.equals(_existingTaskDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskDetailsEntity(com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsEntity).\n"
              + " Expected:\n" + _infoTaskDetailsEntity + "\n"
              + " Found:\n" + _existingTaskDetailsEntity);
        }
        // ActivityEntity is keyed by activityId; instructions is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsActivityEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsActivityEntity.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("featureFlag", new TableInfo.Column("featureFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("taskIds", new TableInfo.Column("taskIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityEntity.put("tasks", new TableInfo.Column("tasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityEntity = new TableInfo("ActivityEntity", _columnsActivityEntity, _foreignKeysActivityEntity, _indicesActivityEntity);
        final TableInfo _existingActivityEntity = TableInfo.read(db, "ActivityEntity");
        if (!_infoActivityEntity.equals(_existingActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityEntity(com.miroro.sparkdriver.room.chaining.activity.ActivityEntity).\n"
              + " Expected:\n" + _infoActivityEntity + "\n"
              + " Found:\n" + _existingActivityEntity);
        }
        // Sixteen StopEntity columns keyed by stopId. fraudMaxRetryCount and atHomeMaxRetryCount
        // are nullable INTEGER columns, unlike fraudDetectionEnabled and isAtHomeGeofenceEnabled,
        // which are not-null; instructions, stopMetaData and orderLabelInfo also accept NULL.
        final HashMap<String, TableInfo.Column> _columnsStopEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsStopEntity.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("schedule", new TableInfo.Column("schedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("totalShoppingTime", new TableInfo.Column("totalShoppingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("accessPoint", new TableInfo.Column("accessPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("stopMetaData", new TableInfo.Column("stopMetaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("fraudDetectionEnabled", new TableInfo.Column("fraudDetectionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("fraudMaxRetryCount", new TableInfo.Column("fraudMaxRetryCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("orderLabelInfo", new TableInfo.Column("orderLabelInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("isAtHomeGeofenceEnabled", new TableInfo.Column("isAtHomeGeofenceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("atHomeMaxRetryCount", new TableInfo.Column("atHomeMaxRetryCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopEntity = new TableInfo("StopEntity", _columnsStopEntity, _foreignKeysStopEntity, _indicesStopEntity);
        final TableInfo _existingStopEntity = TableInfo.read(db, "StopEntity");
        if (!_infoStopEntity.equals(_existingStopEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StopEntity(com.miroro.sparkdriver.room.chaining.stop.StopEntity).\n"
              + " Expected:\n" + _infoStopEntity + "\n"
              + " Found:\n" + _existingStopEntity);
        }
        // All seven ChainTripLiteEntity columns are not-null, with tripId as the key.
        final HashMap<String, TableInfo.Column> _columnsChainTripLiteEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsChainTripLiteEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("schedule", new TableInfo.Column("schedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("tripMetaData", new TableInfo.Column("tripMetaData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChainTripLiteEntity.put("startPoint", new TableInfo.Column("startPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChainTripLiteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChainTripLiteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChainTripLiteEntity = new TableInfo("ChainTripLiteEntity", _columnsChainTripLiteEntity, _foreignKeysChainTripLiteEntity, _indicesChainTripLiteEntity);
        final TableInfo _existingChainTripLiteEntity = TableInfo.read(db, "ChainTripLiteEntity");
        if (!_infoChainTripLiteEntity.equals(_existingChainTripLiteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChainTripLiteEntity(com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteEntity).\n"
              + " Expected:\n" + _infoChainTripLiteEntity + "\n"
              + " Found:\n" + _existingChainTripLiteEntity);
        }
        // PlannedDistance has four not-null columns keyed by tripId, with value stored as REAL.
        final HashMap<String, TableInfo.Column> _columnsPlannedDistance = new HashMap<String, TableInfo.Column>(4);
        _columnsPlannedDistance.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedDistance.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedDistance.put("uom", new TableInfo.Column("uom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedDistance.put("displayUom", new TableInfo.Column("displayUom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlannedDistance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlannedDistance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlannedDistance = new TableInfo("PlannedDistance", _columnsPlannedDistance, _foreignKeysPlannedDistance, _indicesPlannedDistance);
        final TableInfo _existingPlannedDistance = TableInfo.read(db, "PlannedDistance");
        if (!_infoPlannedDistance.equals(_existingPlannedDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "PlannedDistance(com.miroro.sparkdriver.room.plannedDistance.PlannedDistance).\n"
              + " Expected:\n" + _infoPlannedDistance + "\n"
              + " Found:\n" + _existingPlannedDistance);
        }
        // ItemScanEntity is the only table here with a composite key.
        final HashMap<String, TableInfo.Column> _columnsItemScanEntity = new HashMap<String, TableInfo.Column>(10);
        // id and taskId carry key positions 1 and 2, matching PRIMARY KEY(`id`, `taskId`), so a
        // row is identified by the pair and not by id alone.
        _columnsItemScanEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("minUniqueItemsScanRequired", new TableInfo.Column("minUniqueItemsScanRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemScanEntity.put("minItemsScanningRequired", new TableInfo.Column("minItemsScanningRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemScanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemScanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemScanEntity = new TableInfo("ItemScanEntity", _columnsItemScanEntity, _foreignKeysItemScanEntity, _indicesItemScanEntity);
        final TableInfo _existingItemScanEntity = TableInfo.read(db, "ItemScanEntity");
        if (!_infoItemScanEntity.equals(_existingItemScanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemScanEntity(com.miroro.sparkdriver.room.chaining.itemScan.ItemScanEntity).\n"
              + " Expected:\n" + _infoItemScanEntity + "\n"
              + " Found:\n" + _existingItemScanEntity);
        }
        // Reached only when every one of the twelve comparisons matched; the null message goes
        // with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "138510e7cf9f0b8798425b590a9fb6ba", "7353a689d9e7a5b148cd4a36937d3e7b");
    // The configuration takes the file name from config.name unchanged, null included, and
    // attaches the Room callback, so the helper delivers create, upgrade and open events to
    // RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the builder decides the concrete helper class; the helper is returned
    // without being opened here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records changes to the twelve tables so registered observers can be
  // told to re-run their queries.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty: no table here has a shadow table to map back to its owner.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: no database view is declared, so no view-to-table mapping exists.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers name tables by these exact strings, so each must match a CREATE TABLE name above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShoppingTask","ParkingBayNumberTask","TripLiteEntity","ProofOfDeliveryEntity","ProductEntity","ChainTripEntity","TaskDetailsEntity","ActivityEntity","StopEntity","ChainTripLiteEntity","PlannedDistance","ItemScanEntity");
  }

  // Deletes every row from all twelve tables while keeping the tables and their schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM can take a while.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet, which can run creation or
    // migration before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on _db directly, so the
      // invalidation tracker takes part in it and can refresh observers when the outermost
      // transaction ends.
      super.beginTransaction();
      // All twelve deletes share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete, so no table is left half-cleared.
      _db.execSQL("DELETE FROM `ShoppingTask`");
      _db.execSQL("DELETE FROM `ParkingBayNumberTask`");
      _db.execSQL("DELETE FROM `TripLiteEntity`");
      _db.execSQL("DELETE FROM `ProofOfDeliveryEntity`");
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `ChainTripEntity`");
      _db.execSQL("DELETE FROM `TaskDetailsEntity`");
      _db.execSQL("DELETE FROM `ActivityEntity`");
      _db.execSQL("DELETE FROM `StopEntity`");
      _db.execSQL("DELETE FROM `ChainTripLiteEntity`");
      _db.execSQL("DELETE FROM `PlannedDistance`");
      _db.execSQL("DELETE FROM `ItemScanEntity`");
      // Marked only after the last delete, so a commit happens only when all twelve ran.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether success was marked, and runs even when a delete
      // threw.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log back into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was itself
      // called inside an outer transaction, which the nested endTransaction above leaves open.
      if (!_db.inTransaction()) {
        // Rebuilds the file so space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto-migrations are declared, so the spec map is not read and the list is empty.
  // Arrays.asList with no arguments returns a fixed-size list, so adding to it throws
  // UnsupportedOperationException.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // No AutoMigrationSpec class has to be supplied to the builder, so the set stays empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports as required, so
  // Room can check, when the database is set up, that every needed converter was provided. There
  // are twelve entries, one per DAO.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShoppingTaskDao.class, ShoppingTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkingBayDao.class, ParkingBayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripLiteDao.class, TripLiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProofOfDeliveryDao.class, ProofOfDeliveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChainTripDao.class, ChainTripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChainTripLiteDao.class, ChainTripLiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDetailsDao.class, TaskDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StopDao.class, StopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlannedDistanceDao.class, PlannedDistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemScanDao.class, ItemScanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single ShoppingTaskDao for this database. The unlocked read serves calls after the
  // first; the second null check inside the lock stops two threads that both saw null from each
  // building an instance. All twelve accessors lock on this same object.
  @Override
  public ShoppingTaskDao shoppingTaskDao() {
    if (_shoppingTaskDao != null) {
      return _shoppingTaskDao;
    } else {
      synchronized(this) {
        if(_shoppingTaskDao == null) {
          _shoppingTaskDao = new ShoppingTaskDao_Impl(this);
        }
        // Returned from inside the lock, so the caller gets whichever instance was stored first,
        // by this thread or by one that won the race.
        return _shoppingTaskDao;
      }
    }
  }

  // Same double-checked pattern; ParkingBayDao_Impl is built at most once and receives this
  // database.
  @Override
  public ParkingBayDao parkingBayDao() {
    if (_parkingBayDao != null) {
      return _parkingBayDao;
    } else {
      synchronized(this) {
        if(_parkingBayDao == null) {
          _parkingBayDao = new ParkingBayDao_Impl(this);
        }
        return _parkingBayDao;
      }
    }
  }

  // Same pattern for TripLiteDao; a caller never receives a partly built TripLiteDao_Impl because
  // the field is written only after construction and is volatile.
  @Override
  public TripLiteDao tripLiteDao() {
    if (_tripLiteDao != null) {
      return _tripLiteDao;
    } else {
      synchronized(this) {
        if(_tripLiteDao == null) {
          _tripLiteDao = new TripLiteDao_Impl(this);
        }
        return _tripLiteDao;
      }
    }
  }

  // Same pattern for ProofOfDeliveryDao; concurrent first calls block on this database's monitor
  // until one instance exists.
  @Override
  public ProofOfDeliveryDao proofOfDeliveryDao() {
    if (_proofOfDeliveryDao != null) {
      return _proofOfDeliveryDao;
    } else {
      synchronized(this) {
        if(_proofOfDeliveryDao == null) {
          _proofOfDeliveryDao = new ProofOfDeliveryDao_Impl(this);
        }
        return _proofOfDeliveryDao;
      }
    }
  }

  // Same pattern for ProductsDao; after the first call the method returns the cached field without
  // locking.
  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // Same pattern for ChainTripDao, built lazily on first use.
  @Override
  public ChainTripDao chainTripDao() {
    if (_chainTripDao != null) {
      return _chainTripDao;
    } else {
      synchronized(this) {
        if(_chainTripDao == null) {
          _chainTripDao = new ChainTripDao_Impl(this);
        }
        return _chainTripDao;
      }
    }
  }

  // Same pattern for ChainTripLiteDao, built lazily on first use.
  @Override
  public ChainTripLiteDao chainTripLiteDao() {
    if (_chainTripLiteDao != null) {
      return _chainTripLiteDao;
    } else {
      synchronized(this) {
        if(_chainTripLiteDao == null) {
          _chainTripLiteDao = new ChainTripLiteDao_Impl(this);
        }
        return _chainTripLiteDao;
      }
    }
  }

  // Same pattern for TaskDetailsDao, built lazily on first use.
  @Override
  public TaskDetailsDao taskDetailsDao() {
    if (_taskDetailsDao != null) {
      return _taskDetailsDao;
    } else {
      synchronized(this) {
        if(_taskDetailsDao == null) {
          _taskDetailsDao = new TaskDetailsDao_Impl(this);
        }
        return _taskDetailsDao;
      }
    }
  }

  // Same pattern for ActivityDao, built lazily on first use.
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Same pattern for StopDao, built lazily on first use.
  @Override
  public StopDao stopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDao_Impl(this);
        }
        return _stopDao;
      }
    }
  }

  // Same pattern for PlannedDistanceDao, built lazily on first use.
  @Override
  public PlannedDistanceDao plannedDistanceDao() {
    if (_plannedDistanceDao != null) {
      return _plannedDistanceDao;
    } else {
      synchronized(this) {
        if(_plannedDistanceDao == null) {
          _plannedDistanceDao = new PlannedDistanceDao_Impl(this);
        }
        return _plannedDistanceDao;
      }
    }
  }

  // Same pattern for ItemScanDao, the last of the twelve accessors; like the others its instance
  // is never replaced once set.
  @Override
  public ItemScanDao itemScanDao() {
    if (_itemScanDao != null) {
      return _itemScanDao;
    } else {
      synchronized(this) {
        if(_itemScanDao == null) {
          _itemScanDao = new ItemScanDao_Impl(this);
        }
        return _itemScanDao;
      }
    }
  }
}
