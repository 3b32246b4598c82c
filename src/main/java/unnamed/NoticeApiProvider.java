package unnamed;

/**
 * Provider that builds a new NoticeApi on every get(), taking a client from clientProvider each
 * time.
 */
public final class NoticeApiProvider implements czw {
  private final dbk<NetworkClient> clientProvider;

  @Override
  public Object b() {
    return get();
  }

  public NoticeApiProvider(dbk<NetworkClient> clientProvider) {
    // This assert runs only when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public NoticeApi get() {
    return new NoticeApi(clientProvider.b());
  }

  public static czw<NoticeApi> of(dbk<NetworkClient> clientProvider) {
    return new NoticeApiProvider(clientProvider);
  }
}
