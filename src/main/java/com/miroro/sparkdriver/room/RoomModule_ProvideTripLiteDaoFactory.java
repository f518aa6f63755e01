/*
 * Supplies TripLiteDao for injection. get fetches the SparkDatabase from its provider and hands
 * it, with the RoomModule, to provideTripLiteDao, which gets the DAO from the module and checks
 * it.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideTripLiteDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public TripLiteDao get() {
      // The database is looked up afresh on every call, and this class stores no DAO.
      return provideTripLiteDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideTripLiteDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideTripLiteDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideTripLiteDaoFactory(module, db);
   }

   public static TripLiteDao provideTripLiteDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO is drawn from the database. The result is passed to checkNotNullFromProvides
      // before it is returned.
      TripLiteDao dao = instance.provideTripLiteDao(db);
      // Throws NullPointerException if the module returned null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
