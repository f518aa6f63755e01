/*
 * Turns a response body into a value by letting the adapter read JSON straight from the body's
 * source, then requires that nothing but the end of the document follows.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class c<T> implements Converter<ResponseBody, T> {
  public static final ByteString c = ByteString.Companion.decodeHex("EFBBBF");
  public final JsonAdapter<T> b_4;

  public c(JsonAdapter<T> adapter) {
    this.b_4 = adapter;
  }

  @Override public final T convert(ResponseBody value) throws IOException {
    BufferedSource source = value.source();
    try {
      // Skip a leading UTF-8 byte order mark.
      if (source.rangeEquals(0L, c)) {
        // Only the matched prefix is skipped; without a match the reader starts at the first byte.
        source.skip(c.size());
      }
      JsonUtf8Reader reader = new JsonUtf8Reader(source);
      T result = b_4.fromJson(reader);
      // Trailing content after a complete value, such as a second object, fails with
      // JsonDataException instead of being ignored.
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Closing in finally releases the body whether parsing succeeds or throws.
      value.close();
    }
  }
}
