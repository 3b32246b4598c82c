package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds a new AudioLiveApi on each call, taking the OkHttp client from the provider every time.
 */
public final class AudioLiveApiFactory implements Factory<AudioLiveApi> {
    private final Provider<OkHttpClient> clientProvider;

    public AudioLiveApiFactory(Provider<OkHttpClient> provider) {
        assert provider != null;
        this.clientProvider = provider;
    }

    @Override
    public AudioLiveApi get() {
        return new AudioLiveApi(clientProvider.get());
    }

    public static Factory<AudioLiveApi> create(Provider<OkHttpClient> provider) {
        return new AudioLiveApiFactory(provider);
    }
}
