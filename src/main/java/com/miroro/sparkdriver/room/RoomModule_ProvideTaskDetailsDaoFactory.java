/*
 * Supplies TaskDetailsDao to the injection graph. get obtains the database from the stored
 * provider and passes it, with the held RoomModule, to provideTaskDetailsDao, which has the module
 * produce the DAO and rejects null.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideTaskDetailsDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public TaskDetailsDao get() {
      // Each call goes back to the database provider and the module, because nothing is cached
      // here.
      return provideTaskDetailsDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideTaskDetailsDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideTaskDetailsDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideTaskDetailsDaoFactory(module, db);
   }

   public static TaskDetailsDao provideTaskDetailsDao(RoomModule instance, SparkDatabase db) {
      // RoomModule chooses how this DAO is obtained from the database. It passes through checkNotNullFromProvides
      // before being returned.
      TaskDetailsDao dao = instance.provideTaskDetailsDao(db);
      // A null from the module turns into a NullPointerException at this point.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
