/*
 * Supplies PlannedDistanceDao to the injection graph. get pulls the SparkDatabase from the stored
 * provider and gives it, with the RoomModule, to providePlannedDistanceDao. That method asks the
 * module for the DAO and refuses null.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvidePlannedDistanceDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public PlannedDistanceDao get() {
      // Each call repeats the database lookup and the module call, because this class holds no
      // DAO.
      return providePlannedDistanceDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvidePlannedDistanceDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvidePlannedDistanceDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvidePlannedDistanceDaoFactory(module, db);
   }

   public static PlannedDistanceDao providePlannedDistanceDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO is obtained from the given database. The returned DAO is
      // passed to checkNotNullFromProvides before it is handed back.
      PlannedDistanceDao dao = instance.providePlannedDistanceDao(db);
      // The module returning null ends here with a NullPointerException instead of an injected
      // null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
