/*
 * Parses a Retrofit response body into the Wire message class fixed at construction.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class WireResponseBodyConverter<T extends Message> implements Converter<ResponseBody, T> {
  private final Wire wire;
  private final Class<T> type;

  @Override
  public T convert(ResponseBody value) throws IOException {
    return fromResponseBody(value);
  }

  WireResponseBodyConverter(Wire wire, Class<T> type) {
    this.wire = wire;
    this.type = type;
  }

  private static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) closeable.close();
    } catch (IOException ignored) {
    }
  }

  /**
   * The source is closed in finally whether parsing succeeds or throws, and an IOException from
   * closing is ignored so it cannot replace the parse result or error.
   */
  public T fromResponseBody(ResponseBody value) throws IOException {
    BufferedSource source = value.source();
    try {
      return wire.parseFrom(source, type);
    } finally {
      closeQuietly(source);
    }
  }
}
