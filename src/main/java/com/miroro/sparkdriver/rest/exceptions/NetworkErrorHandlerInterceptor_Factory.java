/*
 * Builds NetworkErrorHandlerInterceptor objects for dependency injection. get pulls a Gson and a
 * NetworkAnalyticsManager from the stored providers and hands them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call returns a new interceptor.
 */
package com.miroro.sparkdriver.rest.exceptions;

import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorHandlerInterceptor_Factory implements Factory {
   private final Provider<Gson> gsonProvider;
   private final Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;

   @Override
   public NetworkErrorHandlerInterceptor get() {
      // Both providers are queried on every call, in constructor-argument order. Whether the same
      // Gson or analytics manager comes back each time depends on how those providers are scoped.
      return newInstance(this.gsonProvider.get(), this.networkAnalyticsManagerProvider.get());
   }

   public NetworkErrorHandlerInterceptor_Factory(Provider<Gson> gson, Provider<NetworkAnalyticsManager> networkAnalyticsManager) {
      this.gsonProvider = gson;
      this.networkAnalyticsManagerProvider = networkAnalyticsManager;
   }

   public static NetworkErrorHandlerInterceptor_Factory create(Provider<Gson> gson, Provider<NetworkAnalyticsManager> networkAnalyticsManager) {
      return new NetworkErrorHandlerInterceptor_Factory(gson, networkAnalyticsManager);
   }

   /**
    * Callers that already hold both dependencies can use this and skip the providers.
    */
   public static NetworkErrorHandlerInterceptor newInstance(Gson gson, NetworkAnalyticsManager networkAnalyticsManager) {
      return new NetworkErrorHandlerInterceptor(gson, networkAnalyticsManager);
   }
}
