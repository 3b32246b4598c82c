/*
 * Adapts a ServiceFactory and an HttpResponseInfo to ContextOwner: URL, success flag and account
 * are all read from the stored response info on each call, while the fetcher comes from
 * HttpManager using the application context of the factory's context.
 */
package unnamed;

final class ContextOwnerWrapper implements ContextOwner {
    final ServiceFactory owner;
    final HttpResponseInfo account;

    ContextOwnerWrapper(ServiceFactory screenFactory, HttpResponseInfo contextAccount) {
        this.owner = screenFactory;
        this.account = contextAccount;
    }

    @Override
    public final String getUrl() {
        return this.account.getUrl();
    }

    @Override
    public final RemoteFetcher getFetcher() {
        return HttpManager.getInstance(this.owner.context.getApplicationContext());
    }

    @Override
    public final HttpResponseInfo getAccount() {
        return this.account;
    }

    @Override
    public final boolean isSuccess() {
        return this.account.isSuccess();
    }
}
