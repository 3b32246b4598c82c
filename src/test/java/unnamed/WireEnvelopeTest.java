/*
 * Encodes a user-statistic request inside a PBMessageRequest envelope and turns it into a request
 * body with WireConverterFactory. The captured bytes are parsed back through the same factory's
 * response converter. The test checks the whole envelope, its type number and the inner payload,
 * which WireHolder decodes separately.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.statistics.PBGetUserStatisticReq;

import org.junit.Test;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

/** The request envelope survives the network layer's Wire converters as NetworkClient uses them. */
public class WireEnvelopeTest {

    /**
     * The factory hands back wildcard Converter types, so both converters are cast unchecked.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void requestEnvelopeSurvivesEncodeAndParse() throws Exception {
        PBGetUserStatisticReq inner = new PBGetUserStatisticReq.Builder().userId("u42").build();
        // encrypt(false) keeps messageData as the plain inner bytes, so they can be decoded
        // directly later.
        PBMessageRequest request = new PBMessageRequest.Builder()
                .type(PBWinMessageType.GET_USER_STATISTIC.getValue())
                .messageData(ByteString.of(inner.toByteArray()))
                .encrypt(false)
                .requestId(7L)
                .timeStamp(1234L)
                .build();

        WireConverterFactory factory = WireConverterFactory.create(WireHolder.getWire());
        // The converter is requested outside Retrofit with null arguments, which relies on the
        // factory not using them.
        RequestBody body = ((Converter<PBMessageRequest, RequestBody>) factory
                .requestBodyConverter(PBMessageRequest.class, null, null, null)).convert(request);
        Buffer wire = new Buffer();
        // Writing into an in-memory buffer captures exactly the bytes the body would send.
        body.writeTo(wire);
        assertEquals("application/x-protobuf", body.contentType().toString());

        PBMessageRequest parsed = ((Converter<ResponseBody, PBMessageRequest>) factory
                .responseBodyConverter(PBMessageRequest.class, null, null))
                .convert(ResponseBody.create(body.contentType(), wire.readByteArray()));
        assertEquals(request, parsed);
        assertEquals(Integer.valueOf(6008), parsed.type);
        // The envelope holds the inner message only as raw bytes, so it needs its own decode step.
        PBGetUserStatisticReq innerParsed = WireHolder.parseMessage(parsed.messageData.toByteArray(), PBGetUserStatisticReq.class);
        assertEquals("u42", innerParsed.userId);
    }
}
