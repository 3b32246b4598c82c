package unnamed;

/**
 * Builds a new WinMessageApi on each call, taking a NetworkClient from the provider every time.
 */
public final class WinMessageApiFactory implements czw {
    private final dbk<NetworkClient> consumer;


    public WinMessageApiFactory(dbk<NetworkClient> provider) {
        assert provider != null;
        this.consumer = provider;
    }

    public WinMessageApi create() {
        return new WinMessageApi(this.consumer.b());
    }

    public static czw<WinMessageApi> create(dbk<NetworkClient> provider) {
        return new WinMessageApiFactory(provider);
    }

    @Override
    public Object b() {
        return create();
    }
}
