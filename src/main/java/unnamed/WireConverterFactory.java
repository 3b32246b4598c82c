/*
 * Retrofit converter factory that handles request and response types only when they are Wire
 * Message classes, reading responses with the Wire instance given at creation.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class WireConverterFactory extends Converter.Factory {

  private final Wire wire;

  private WireConverterFactory(Wire wire) {
    // Fails at creation rather than later, when the first response is parsed.
    if (wire == null) {
      throw new NullPointerException("wire == null");
    }
    this.wire = wire;
  }

  public static WireConverterFactory create(Wire wire) {
    return new WireConverterFactory(wire);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {
    Converter<ResponseBody, ?> converter = null;
    // Parameterised or other non-Class types, and classes not extending Message, get null, which
    // tells Retrofit to try the next converter factory.
    if (type instanceof Class) {
      if (Message.class.isAssignableFrom((Class<?>) type)) {
        converter = new WireResponseBodyConverter<>(wire, (Class<Message>) type);
      }
    }
    return converter;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations,
                                                        Retrofit retrofit) {

    Converter<?, RequestBody> converter = null;
    if (type instanceof Class) {
      if (Message.class.isAssignableFrom((Class<?>) type)) {
        // Requests need no Wire instance because encoding uses the message's own toByteArray.
        converter = new WireRequestBodyConverter<Message>();
      }
    }
    return converter;
  }

}
