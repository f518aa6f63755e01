/*
 * Supplies ParkingBayDao for injection. get obtains the SparkDatabase from its provider and passes
 * it, with the held RoomModule, to provideParkingBayDao, which has the module create the DAO and
 * then checks it.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideParkingBayDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ParkingBayDao get() {
      // Nothing is cached here, so each call fetches the database and asks the module again.
      return provideParkingBayDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideParkingBayDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideParkingBayDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideParkingBayDaoFactory(module, db);
   }

   public static ParkingBayDao provideParkingBayDao(RoomModule instance, SparkDatabase db) {
      // RoomModule chooses how this DAO is obtained from the database. It is then passed to checkNotNullFromProvides
      // before the caller receives it.
      ParkingBayDao dao = instance.provideParkingBayDao(db);
      // Throws NullPointerException if the module handed back null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
