/*
 * Supplies ChainTripLiteDao for injection. get reads the SparkDatabase from its provider and
 * passes it, with the held RoomModule, to provideChainTripLiteDao. That method lets the module
 * produce the DAO and checks it for null.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideChainTripLiteDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ChainTripLiteDao get() {
      // Every call repeats the provider lookup and the module call, because this class stores no
      // DAO.
      return provideChainTripLiteDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideChainTripLiteDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideChainTripLiteDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideChainTripLiteDaoFactory(module, db);
   }

   public static ChainTripLiteDao provideChainTripLiteDao(RoomModule instance, SparkDatabase db) {
      // RoomModule chooses how this DAO is drawn from the given database. The result passes
      // through checkNotNullFromProvides before it is returned to the caller.
      ChainTripLiteDao dao = instance.provideChainTripLiteDao(db);
      // Throws NullPointerException when the module yields null, so a missing DAO fails at
      // creation time.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
