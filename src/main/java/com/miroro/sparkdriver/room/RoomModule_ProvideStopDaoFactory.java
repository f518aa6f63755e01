/*
 * Supplies StopDao for injection. get takes the SparkDatabase from its provider and hands it, with
 * the RoomModule, to provideStopDao, which asks the module for the DAO and checks it for null.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.stop.StopDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideStopDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public StopDao get() {
      // No DAO is held between calls, so every get repeats the database lookup.
      return provideStopDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideStopDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideStopDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideStopDaoFactory(module, db);
   }

   public static StopDao provideStopDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO is taken from the database. The DAO then goes through checkNotNullFromProvides
      // before being returned.
      StopDao dao = instance.provideStopDao(db);
      // Throws NullPointerException when the module gives back null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
