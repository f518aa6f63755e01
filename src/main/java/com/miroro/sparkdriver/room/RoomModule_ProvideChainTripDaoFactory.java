/*
 * Supplies ChainTripDao for injection. get takes the SparkDatabase from the stored provider and
 * hands it, with the RoomModule, to provideChainTripDao. That method asks the module for the DAO
 * and rejects a null result.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideChainTripDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ChainTripDao get() {
      // No DAO is cached here, so each call goes back to the database provider and the module.
      return provideChainTripDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideChainTripDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideChainTripDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideChainTripDaoFactory(module, db);
   }

   public static ChainTripDao provideChainTripDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO is taken from the database. The DAO goes through checkNotNullFromProvides
      // before being handed out.
      ChainTripDao dao = instance.provideChainTripDao(db);
      // A null from the module becomes a NullPointerException here rather than reaching an
      // injection site.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
