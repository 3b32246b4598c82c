/*
 * Serializes a Wire message into a request body of media type application/x-protobuf, encoding the
 * whole message into a byte array first.
 */
package unnamed;

import com.squareup.wire.Message;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

class WireRequestBodyConverter<T extends Message> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

  @Override
  public RequestBody convert(T value) throws IOException {
    return toRequestBody(value);
  }

  public RequestBody toRequestBody(T value) throws IOException {
    byte[] bytes = value.toByteArray();
    return RequestBody.create(MEDIA_TYPE, bytes);
  }


}
