/*
 * Supplies ShoppingTaskDao to the injection graph. get reads the database from the stored provider
 * and hands it, with the RoomModule, to provideShoppingTaskDao, which gets the DAO from the module
 * and checks it.
 */
package com.miroro.sparkdriver.room;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideShoppingTaskDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ShoppingTaskDao get() {
      // ShoppingTaskDao has no import, so it resolves within this package. Each call fetches the
      // database afresh.
      return provideShoppingTaskDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideShoppingTaskDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideShoppingTaskDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideShoppingTaskDaoFactory(module, db);
   }

   public static ShoppingTaskDao provideShoppingTaskDao(RoomModule instance, SparkDatabase db) {
      // RoomModule decides how this DAO comes from the database. The DAO is passed to checkNotNullFromProvides before
      // being returned.
      ShoppingTaskDao dao = instance.provideShoppingTaskDao(db);
      // Throws NullPointerException if the module produced null.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
