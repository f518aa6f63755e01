/*
 * Builds TaskRepository instances from typed SharedPreferences and Gson providers: create() stores
 * them, and each get() reads both in that order and hands them to newInstance, which calls the
 * constructor, so every get() yields a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TaskRepository for Dagger from its constructor arguments.
 */
public final class TaskRepository_Factory implements Factory<TaskRepository> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Gson> gsonProvider;

    public TaskRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TaskRepository get() {
        // The generic providers need no cast, so a wrongly typed binding is rejected at compile
        // time instead of failing here.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static TaskRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        return new TaskRepository_Factory(sharedPreferencesProvider, gsonProvider);
    }

    public static TaskRepository newInstance(SharedPreferences sharedPreferences, Gson gson) {
        return new TaskRepository(sharedPreferences, gson);
    }
}
