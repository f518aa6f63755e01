/*
 * Wraps every Retrofit body in an Envelope. For a declared type T it fetches the next converter
 * for Envelope<T>, puts outgoing objects into its payload and returns only the payload of incoming
 * ones. It never returns null, so it handles all types and leaves the byte-level work to a factory
 * registered after it.
 */
package com.miroro.sparkdriver.rest;

import com.google.gson.reflect.TypeToken;
import com.miroro.sparkdriver.data.model.Envelope;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EnvelopingConverter extends Converter.Factory {

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

    final TypeToken<?> payloadTypeToken = TypeToken.getParameterized(Envelope.class, type);

    // Passing this makes Retrofit search only the factories after this one, so the lookup cannot
    // return this converter again.
    Converter<Envelope, RequestBody> delegate = retrofit.nextRequestBodyConverter(this, payloadTypeToken.getType(), parameterAnnotations, methodAnnotations);

    return value -> toRequestBody(delegate, value);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

    final TypeToken<?> payloadTypeToken = TypeToken.getParameterized(Envelope.class, type);

    final Converter<ResponseBody, Envelope> delegate = retrofit.nextResponseBodyConverter(this, payloadTypeToken.getType(), annotations);

    // A Driver response is read as Envelope<Driver>, and the caller gets only its payload.
    return response -> fromResponseBody(delegate, response);
  }

  // Wraps the outgoing object in an Envelope before the next converter serializes it
  private static RequestBody toRequestBody(Converter<Envelope, RequestBody> delegate, Object object) throws IOException {
    final Envelope envelope = new Envelope();
    envelope.setPayload(object);

    return delegate.convert(envelope);
  }

  // Unwraps the payload from the Envelope read by the next converter
  private static Object fromResponseBody(Converter<ResponseBody, Envelope> delegate, ResponseBody value) throws IOException {
    final Envelope envelope = delegate.convert(value);
    return envelope.getPayload();
  }
}
