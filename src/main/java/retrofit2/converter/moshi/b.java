/*
 * Turns a value into a JSON request body: the adapter writes it into an in-memory buffer, the
 * bytes are read out whole, and they are wrapped in a C together with the constant c built from
 * the JSON content-type string.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonUtf8Writer;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.C;
import okhttp3.RequestBody;
import okhttp3.w;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class b<T> implements Converter<T, RequestBody> {
  public static final w c;

  public final JsonAdapter<T> b;

  static {
    Pattern pattern = w.e;
    c = w.a_2.a("application/json; charset=UTF-8");
  }

  public b(JsonAdapter<T> adapter) {
    this.b = adapter;
  }

  @Override public final RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    JsonUtf8Writer writer = new JsonUtf8Writer(buffer);
    b.toJson(writer, value);
    // Reading the full size drains the buffer into one immutable ByteString, so the body holds a
    // fixed copy of the written JSON.
    ByteString content = buffer.readByteString(buffer.size());
    return new C(c, content);
  }
}
