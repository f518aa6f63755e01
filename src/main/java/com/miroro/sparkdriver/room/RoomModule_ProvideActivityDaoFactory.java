/*
 * Supplies ActivityDao to the injection graph. get fetches the database from its provider and
 * passes it, with the held RoomModule, to the static provideActivityDao, which asks the module for
 * the DAO and checks it.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.activity.ActivityDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideActivityDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ActivityDao get() {
      // The database is fetched again on every get call, and this class keeps no DAO between
      // calls.
      return provideActivityDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideActivityDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideActivityDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideActivityDaoFactory(module, db);
   }

   public static ActivityDao provideActivityDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how the DAO comes from the database. The result is passed to checkNotNullFromProvides before
      // it is returned.
      ActivityDao dao = instance.provideActivityDao(db);
      // Dagger's check throws NullPointerException if the module returned null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
