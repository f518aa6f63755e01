/*
 * Builds Retrofit converters that turn request values into JSON bodies and JSON response bodies
 * into values, both backed by a Moshi adapter found for the declared type. Each factory method
 * gathers the JSON qualifier annotations, asks Moshi for the matching adapter, optionally wraps
 * it, and passes it to b for requests or c for responses.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Converter factory that reads and writes JSON with Moshi adapters. */
public final class a_2 extends Converter.Factory {
  /**
   * Moshi instance that every adapter lookup in both factory methods goes through.
   */
  public final Moshi a;
  /**
   * The only constructor sets b, c and d to false, so factories built with it skip the lenient,
   * failOnUnknown and serializeNulls wrapping steps.
   */
  public final boolean b;
  public final boolean c;
  public final boolean d;

  public a_2(Moshi moshi) {
    this.a = moshi;
    this.b = false;
    this.c = false;
    this.d = false;
  }

  /** Returns the annotations that are marked as JSON qualifiers. */
  public static Set<? extends Annotation> a(Annotation[] annotations) {
    // Stays null until the first qualifier is found, so inputs without qualifiers allocate nothing
    // and get the shared empty set.
    Set<Annotation> qualifiers = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (qualifiers == null) {
          qualifiers = new LinkedHashSet<>();
        }
        qualifiers.add(annotation);
      }
    }
    return qualifiers != null ? Collections.unmodifiableSet(qualifiers) : Collections.emptySet();
  }

  @Override
  public final Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    Set<? extends Annotation> jsonAnnotations = a(parameterAnnotations);
    // Qualifiers come from the parameter annotations, not the method annotations; Moshi picks the
    // adapter by type plus qualifier set.
    JsonAdapter<Object> adapter = a.adapter(type, jsonAnnotations, null);
    // Each wrap returns a new adapter, so the reassignment is what makes the option take effect.
    if (b) {
      adapter = adapter.lenient();
    }
    if (c) {
      adapter = adapter.failOnUnknown();
    }
    if (d) {
      adapter = adapter.serializeNulls();
    }
    return new b<>(adapter);
  }

  @Override
  public final Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    Set<? extends Annotation> jsonAnnotations = a(annotations);
    JsonAdapter<Object> adapter = a.adapter(type, jsonAnnotations, null);
    if (b) {
      adapter = adapter.lenient();
    }
    if (c) {
      adapter = adapter.failOnUnknown();
    }
    if (d) {
      adapter = adapter.serializeNulls();
    }
    return new c<>(adapter);
  }
}
