/*
 * Supplies SparkDatabase to the injection graph. get takes a Context, a ChainingTypeConverters and
 * a TripLiteConverters from three providers and passes them, with the held RoomModule, to
 * provideSparkDatabase, where the module builds the database and the result is null-checked. Each
 * DAO factory in this package takes a Provider<SparkDatabase>, the type this factory produces.
 */
package com.miroro.sparkdriver.room;

import android.content.Context;

import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvideSparkDatabaseFactory implements Factory {
   private final RoomModule module;
   private final Provider<Context> contextProvider;
   /**
    * The converter sets are injected rather than created here, so the module receives whatever
    * instances the graph binds for them.
    */
   private final Provider<ChainingTypeConverters> chainingTypeConvertersProvider;
   private final Provider<TripLiteConverters> tripLiteConvertersProvider;

   @Override
   public SparkDatabase get() {
      // Each call fetches all three inputs and asks the module for a database again. Whether that
      // gives one shared database or a new one depends on the module and on how this binding is
      // scoped, not on this class.
      return provideSparkDatabase(this.module, this.contextProvider.get(), this.chainingTypeConvertersProvider.get(), this.tripLiteConvertersProvider.get());
   }

   public RoomModule_ProvideSparkDatabaseFactory(RoomModule module, Provider<Context> context, Provider<ChainingTypeConverters> chainingTypeConverters, Provider<TripLiteConverters> tripLiteConverters) {
      this.module = module;
      this.contextProvider = context;
      this.chainingTypeConvertersProvider = chainingTypeConverters;
      this.tripLiteConvertersProvider = tripLiteConverters;
   }

   public static RoomModule_ProvideSparkDatabaseFactory create(RoomModule module, Provider<Context> context, Provider<ChainingTypeConverters> chainingTypeConverters, Provider<TripLiteConverters> tripLiteConverters) {
      return new RoomModule_ProvideSparkDatabaseFactory(module, context, chainingTypeConverters, tripLiteConverters);
   }

   /**
    * Entry point for callers that already hold the context and both converter sets. They reach the
    * module unchanged, and the built database is passed to checkNotNullFromProvides before it is returned.
    */
   public static SparkDatabase provideSparkDatabase(RoomModule instance, Context context, ChainingTypeConverters chainingTypeConverters, TripLiteConverters tripLiteConverters) {
      SparkDatabase database = instance.provideSparkDatabase(context, chainingTypeConverters, tripLiteConverters);
      // Throws NullPointerException if the module returned null, so a failed build stops here
      // before any DAO factory receives it.
      Preconditions.checkNotNullFromProvides(database);
      return database;
   }
}
