/*
 * Performs one blocking remote call for a Java method. It takes the operation name from the
 * method's OperationType annotation, serializes the arguments with a fresh request id, sends them
 * through ApiRequestExecutor with the service from ServiceProxyFactory, and parses the reply into
 * the method's generic return type. Results pass through per-thread holders, so calls on different
 * threads do not share them.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class RpcInvoker {
    private static final ThreadLocal<Object> resultHolder = new ThreadLocal<>();
    private static final ThreadLocal<Map<String, Object>> paramsHolder = new ThreadLocal<>();
    private byte state = 0;
    private ServiceProxyFactory transport;
    private AtomicInteger requestId;

    public RpcInvoker(ServiceProxyFactory serviceProxyFactory) {
        this.transport = serviceProxyFactory;
        this.requestId = new AtomicInteger();
    }

    public final Object invoke(Method method, Object[] args) {
        boolean hasOption = true;
        // Threads without a Looper pass; only the main Looper's thread is refused.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("can't in main thread call rpc .");
        }
        OperationType operationType = method.getAnnotation(OperationType.class);
        if (method.getAnnotation(RpcOption.class) == null) {
            hasOption = false;
        }
        Type genericReturnType = method.getGenericReturnType();
        method.getAnnotations();
        resultHolder.set(null);
        paramsHolder.set(null);
        if (operationType == null) {
            throw new IllegalStateException("OperationType must be set.");
        }
        String operation = operationType.value();
        // Ids start at 1 and rise by one per call across all threads that share this invoker.
        int incrementAndGet = this.requestId.incrementAndGet();
        try {
            if (this.state == 0) {
                KeyedItem request = new RequestSerializer(incrementAndGet, operation, args);
                if (paramsHolder.get() != null) {
                    request.setParams(paramsHolder.get());
                }
                byte[] body = request.toBytes();
                byte[] response = (byte[]) new ApiRequestExecutor(this.transport.getService(), method, incrementAndGet, operation, body, hasOption).execute();
                paramsHolder.set(null);
                Object result = new ResponseDeserializer(genericReturnType, response).parse();
                // Void methods leave the holder null, so invoke returns null for them, as it does
                // when state is not 0.
                if (genericReturnType != void.class) {
                    resultHolder.set(result);
                }
            }
        } catch (RpcException e) {
            // The operation name is attached before rethrowing; other exceptions pass through
            // unchanged.
            e.setDetail(operation);
            throw e;
        }
        return resultHolder.get();
    }
}
