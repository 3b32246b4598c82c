/*
 * Subclasses implement createService, returning a service typed by the requested Class.
 */
package unnamed;

public abstract class AbstractServiceFactory {

    public abstract <T> T createService(Class<T> serviceClass, HttpResponseInfo responseInfo);
}
