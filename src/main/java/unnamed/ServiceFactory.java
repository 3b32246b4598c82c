/*
 * Builds services: each createService call wraps this factory and the response info in a
 * ContextOwnerWrapper, then returns ServiceProxyFactory's proxy for the requested class.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory extends AbstractServiceFactory {
    Context context;

    public ServiceFactory(Context context) {
        this.context = context;
    }

    @Override
    public final <T> T createService(Class<T> cls, HttpResponseInfo httpResponseInfo) {
        return new ServiceProxyFactory(new ContextOwnerWrapper(this, httpResponseInfo)).createProxy(cls);
    }
}
