/*
 * Sends one RPC call over HTTP and converts its outcome into a return value or an RpcException.
 * The body, content type and gzip flag held by ApiRequest are copied into a GatewayRequest aimed
 * at the client's URL, which also gets id, operationType and gzip parameters, a fresh uuid header
 * and any headers from the client config. The calling thread then blocks on the transport's
 * future. Transport failures that carry a status code are remapped to RpcException codes, and
 * every other failure becomes code 9 or 13.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * http请求执行的执行器
 *
 */
public final class ApiRequestExecutor extends ApiRequest {
    /**
     * Supplies the URL, config headers, gzip parameter and transport that execute uses.
     */
    private RpcClientContext client;

    /**
     * The content type is fixed to form-urlencoded for every request built here.
     */
    public ApiRequestExecutor(RpcClientContext client, Method method, int id, String operationType, byte[] body, boolean gzip) {
        super(method, id, operationType, body, "application/x-www-form-urlencoded", gzip);
        this.client = client;
    }

    @Override
    public final Object execute() {
        String url = this.client.getUrl();
        GatewayRequest request = new GatewayRequest(url);
        request.setBody(this.body);
        request.setContentType(this.contentType);
        request.setGzip(this.gzip);
        request.addParam("id", String.valueOf(this.id));
        request.addParam("operationType", this.operationType);
        request.addParam("gzip", String.valueOf(this.client.isGzip()));
        // A new random UUID is made on each call, so two executions of the same executor send
        // different uuid headers.
        request.addHeader(new BasicHeader("uuid", UUID.randomUUID().toString()));
        List<Header> headers = this.client.getConfig().getHeaders();
        // Config headers are optional; a null or empty list adds nothing beyond the uuid header.
        if (headers != null && !headers.isEmpty()) {
            for (Header header : headers) {
                request.addHeader(header);
            }
        }

        new StringBuilder("threadid = ").append(Thread.currentThread().getId()).append("; ").append(request.toString());
        try {
            // get() blocks until the transport future completes, and the result must be a
            // PayloadHolder or the cast throws ClassCastException.
            PayloadHolder e = (PayloadHolder) this.client.getTransport().send(request).get();
            // A null payload is reported as code 9, the same code used for execution failures that
            // are not transport errors.
            if (e == null) {
                throw new RpcException(9, "response is null");
            } else {
                Object result = e.getData();
                return result;
            }
        } catch (InterruptedException e) {
            // Interruption and cancellation both surface as code 13 with an empty message,
            // wrapping the original exception.
            throw new RpcException(13, "", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Only an HttpTransportException cause keeps its status; the switch shifts transport
            // codes to RpcException codes, e.g. 1 becomes 2, 3 becomes 4, 8 becomes 15 and 9
            // becomes 16, while unlisted codes such as 0 pass through unchanged.
            if (cause != null && cause instanceof HttpTransportException) {
                HttpTransportException exception = (HttpTransportException) cause;
                int statusCode = exception.getStatusCode();
                switch (statusCode) {
                    case 1:
                        statusCode = 2;
                        break;
                    case 2:
                        statusCode = 3;
                        break;
                    case 4:
                        statusCode = 5;
                        break;
                    case 5:
                        statusCode = 6;
                        break;
                    case 6:
                        statusCode = 7;
                        break;
                    case 7:
                        statusCode = 8;
                        break;
                    case 8:
                        statusCode = 15;
                        break;
                    case 9:
                        statusCode = 16;
                        break;
                    case 3:
                        statusCode = 4;
                        break;
                }

                // The transport detail becomes the message, and the transport exception itself is
                // not attached as the cause.
                throw new RpcException(statusCode, exception.getDetail());
            } else {
                throw new RpcException(9, "", e);
            }
        } catch (CancellationException e) {
            throw new RpcException(13, "", e);
        }
    }
}
