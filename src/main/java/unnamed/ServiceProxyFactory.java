/*
 * Builds JDK dynamic proxies for RPC service types. Every proxy made by one factory sends its
 * calls through the single RpcInvoker created together with that factory.
 */
package unnamed;

import java.lang.reflect.Proxy;

public final class ServiceProxyFactory {
    private PostItemInfo service;

    private RpcInvoker invoker;

    public ServiceProxyFactory( PostItemInfo service) {
        this.service = service;
        this.invoker = new RpcInvoker(this);
    }

    public final PostItemInfo getService() {
        return this.service;
    }

    public final <T> T createProxy( Class<T> rpcServiceClass) {
        // rpcServiceClass must be an interface; otherwise Proxy.newProxyInstance throws
        // IllegalArgumentException. The proxy uses that interface's class loader.
        return (T) Proxy.newProxyInstance(rpcServiceClass.getClassLoader(), new Class[] { rpcServiceClass },
                new ServiceProxyHandler(this.service, rpcServiceClass, this.invoker));
    }
}
