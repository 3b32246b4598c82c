/*
 * Handles every method call made on a dynamic proxy by passing the Method and its arguments to
 * RpcInvoker.invoke and returning that result unchanged.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceProxyHandler implements InvocationHandler {
    protected PostItemInfo service;

    protected Class<?> serviceType;

    protected RpcInvoker invoker;

    public ServiceProxyHandler( PostItemInfo service,  Class<?> serviceType,  RpcInvoker invoker) {
        this.service = service;
        this.serviceType = serviceType;
        this.invoker = invoker;
    }

    @Override
    public final Object invoke( Object proxy,  Method method,  Object[] args) {
        // Calls to toString, hashCode and equals on the proxy also arrive here and go to the
        // invoker. args is null for methods that take no arguments.
        return this.invoker.invoke(method, args);
    }
}
