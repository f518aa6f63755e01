/*
 * Presets a Retrofit.Builder; each getRetrofit() call builds a new Retrofit from it.
 */
package com.miroro.sparkdriver.rest;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

  protected Retrofit.Builder builder;

  public RestClient(Gson gson, String baseUrl, OkHttpClient client) {

    // Converter factories are tried in the order added, so EnvelopingConverter must stay ahead of
    // Gson, which then parses the Envelope.
    this.builder = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(new EnvelopingConverter())
        .addConverterFactory(GsonConverterFactory.create(gson));
  }

  public Retrofit getRetrofit(){
    return builder.build();
  }
}
