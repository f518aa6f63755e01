/*
 * Supplies ProductsDao to the injection graph. get reads the database from the stored provider and
 * passes it, with the held RoomModule, to provideUPCDao, which obtains the DAO from the module and
 * checks it.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.upc.ProductsDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideUPCDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ProductsDao get() {
      // The method name says UPC, but the bound type is ProductsDao, so injection sites ask for
      // ProductsDao. Each call fetches the database again.
      return provideUPCDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideUPCDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideUPCDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideUPCDaoFactory(module, db);
   }

   public static ProductsDao provideUPCDao(RoomModule instance, SparkDatabase db) {
      // RoomModule chooses how this DAO comes from the database. The DAO passes through checkNotNullFromProvides before
      // being returned.
      ProductsDao dao = instance.provideUPCDao(db);
      // Throws NullPointerException when the module yields null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
