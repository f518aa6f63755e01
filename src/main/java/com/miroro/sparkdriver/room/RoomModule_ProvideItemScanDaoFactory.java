/*
 * Supplies ItemScanDao to the injection graph. get fetches the database from the stored provider
 * and hands it, with the RoomModule, to provideItemScanDao, which obtains the DAO from the module
 * and checks it.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideItemScanDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ItemScanDao get() {
      // The database provider is consulted anew on every call, and no DAO is kept between calls.
      return provideItemScanDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideItemScanDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideItemScanDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideItemScanDaoFactory(module, db);
   }

   public static ItemScanDao provideItemScanDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO is drawn from the database. The result goes through checkNotNullFromProvides
      // before being returned.
      ItemScanDao dao = instance.provideItemScanDao(db);
      // A null result from the module makes this throw NullPointerException.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
