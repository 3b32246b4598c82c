package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Asks the audio live server for a stream to publish to.
 */
public class AudioLiveApi {
    private final OkHttpClient client;

    public AudioLiveApi(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Emits the new stream id, the text the server at url answers.
     */
    public Observable<String> requestStream(String url) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("stream request failed: " + response.code());
                }
                return response.body().string().trim();
            }
        });
    }
}
