/*
 * Supplies ProofOfDeliveryDao for injection. get fetches the database from its provider and passes
 * it, with the held RoomModule, to provideProofOfDeliveryDao. That method obtains the DAO from the
 * module and verifies it is not null.
 */
package com.miroro.sparkdriver.room;

import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideProofOfDeliveryDaoFactory implements Factory {
   private final RoomModule module;
   private final Provider<SparkDatabase> dbProvider;

   @Override
   public ProofOfDeliveryDao get() {
      // The provider and the module are asked again on every call, because no DAO is stored here.
      return provideProofOfDeliveryDao(this.module, this.dbProvider.get());
   }

   public RoomModule_ProvideProofOfDeliveryDaoFactory(RoomModule module, Provider<SparkDatabase> db) {
      this.module = module;
      this.dbProvider = db;
   }

   public static RoomModule_ProvideProofOfDeliveryDaoFactory create(RoomModule module, Provider<SparkDatabase> db) {
      return new RoomModule_ProvideProofOfDeliveryDaoFactory(module, db);
   }

   public static ProofOfDeliveryDao provideProofOfDeliveryDao(RoomModule instance, SparkDatabase db) {
      // RoomModule chooses how this DAO is drawn from the database. The result passes through checkNotNullFromProvides
      // before it is returned to the caller.
      ProofOfDeliveryDao dao = instance.provideProofOfDeliveryDao(db);
      // Throws NullPointerException when the module returns null, so failure shows up where the
      // DAO is built.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
