package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

/**
 * Builds new renderers each time the player is released. onPlayerReady starts a new preparer, and
 * onPlayerStopping cancels the current one.
 */
public class VideoPlayerProvider implements VideoPlayer2.PlayerLifecycleListener {

    private final Context context;
    private final String userAgent;
    private final String mediaUrl;

    /**
     * -1 means no volume is set, and the preparer skips applying it. The constructor overwrites
     * this value with initialVolume.
     */
    private float volume = -1;
    private PlayerPreparer preparer;

    public VideoPlayerProvider(Context context, String userAgent, String mediaUrl, float initialVolume) {
        this.context = context;
        this.userAgent = userAgent;
        this.mediaUrl = mediaUrl;

        this.volume = initialVolume;
    }

    /**
     * The stored value is used by the next preparer. The current preparer gets it at once.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (preparer != null) {
            preparer.setVolume(volume);
        }
    }

    @Override
    public void onPlayerReady(VideoPlayer2 player) {
        // release calls onPlayerStopping before onPlayerReady, so an earlier preparer is already
        // canceled when this one replaces it.
        preparer = new PlayerPreparer(context, userAgent, mediaUrl, player, volume);
        preparer.start();
    }

    @Override
    public void onPlayerStopping() {
        if (preparer != null) {
            preparer.cancel();
            preparer = null;
        }
    }

    /**
     * Loads the manifest and, unless canceled, builds four renderers and hands them to the owner.
     */
    static final class PlayerPreparer implements vx.b<te> {

        private final Context context;
        private final String userAgent;
        private final String mediaUrl;
        private final VideoPlayer2 owner;
        private final vx<te> loader;

        private qs player;
        private float volume;
        private boolean canceled;

        public PlayerPreparer(Context context, String userAgent, String mediaUrl,
                              VideoPlayer2 owner, float initialVolume) {

            this.context = context;
            this.userAgent = userAgent;
            this.mediaUrl = mediaUrl;
            this.owner = owner;
            this.volume = initialVolume;

            tf parser = new tf();
            loader = new vx<>(mediaUrl, new vj(context, userAgent), parser);
        }

        /**
         * Reaches only a player that has been built; a qm failure is printed and swallowed. The
         * volume field keeps the value given to the constructor.
         */
        public void setVolume(float volume) {
            if (player != null) {
                try {
                    player.a(1, volume);
                } catch (qm e) {
                    e.printStackTrace();
                }
            }
        }

        public void start() {
            // Loader callbacks run on the owner's handler looper.
            loader.a(owner.getHandler().getLooper(), this);
        }

        /**
         * After this, neither callback touches the owner, so a late manifest or error is dropped.
         */
        public void cancel() {
            player = null;
            canceled = true;
        }

        @Override
        public void a(IOException e) {
            if (!canceled) {
                owner.handleError(e);
            }
        }

        @Override
        public void a(te manifest) {
            if (!canceled) {
                // Build the renderers.
                Handler mainHandler = owner.getHandler();
                // This one allocator is shared by every load control built below.
                qk allocator = new qk(new vg(65536));
                vh bandwidthMeter = new vh();
                ti drmProvider = new ti();

                // Audio and text content are detected only for a tb manifest. Any other manifest
                // type gets neither.
                boolean hasContentAudio = false;
                boolean hasContentText = false;
                if (manifest instanceof tb) {
                    tb stream = (tb) manifest;
                    hasContentAudio = !stream.c.isEmpty();
                    hasContentText = !stream.b.isEmpty();
                }

                vj videoDataSource = new vj(context, bandwidthMeter, userAgent);
                sz videoChunkSource = new sz(true, videoDataSource, mediaUrl,
                        manifest, sy.a(context), bandwidthMeter,
                        drmProvider, 1);
                tg videoLoadControl = new tg(videoChunkSource, allocator, 16646144,
                        mainHandler, owner, 0);
                qw videoRenderer = new qw(context, videoLoadControl,
                        qt.a, 1, 5000L, mainHandler, owner, 50);

                tn textRenderer = new tn<>(videoLoadControl,
                        new tr(), owner, mainHandler.getLooper());

                if (player != null) {
                    player = null;
                }
                // With text content, a second load control joins the video one in the qs renderer.
                if (hasContentText) {
                    vj background = new vj(context, bandwidthMeter, userAgent);
                    sz source = new sz(false, background, mediaUrl,
                            manifest, sy.a(), bandwidthMeter,
                            drmProvider, 1);
                    tg control = new tg(source, allocator, 3538944, mainHandler, owner, 1);
                    player = new qs(new rb[]{videoLoadControl, control},
                            qt.a, null, true, owner.getHandler(),
                            owner, rg.a(context), 3);
                } else {
                    player = new qs(videoLoadControl, qt.a, null, true, owner.getHandler(), owner, rg.a(context), 3);
                }
                // Applies the volume to the new qs right away, unless it is -1.
                if (volume != -1) {
                    setVolume(volume);
                }

                rc audioRenderer;
                if (hasContentAudio) {
                    vj audioDataSource = new vj(context, bandwidthMeter, userAgent);
                    sz audioChunkSource = new sz(false, audioDataSource, mediaUrl,
                            manifest, sy.b(), bandwidthMeter,
                            drmProvider, 1);
                    tg audioLoadControl = new tg(audioChunkSource, allocator, 131072,
                            mainHandler, owner, 2);
                    audioRenderer = new ua(audioLoadControl, owner, mainHandler.getLooper());
                } else {
                    // Without separate audio content, ug reads from the video load control.
                    audioRenderer = new ug(videoLoadControl, owner, mainHandler.getLooper());
                }

                // Build the renderers array.
                re[] renderers = new re[4];
                renderers[0] = videoRenderer;
                renderers[1] = player;
                renderers[2] = audioRenderer;
                renderers[3] = textRenderer;

                // The bandwidth meter is passed as the trackSelector argument.
                owner.prepare(renderers, bandwidthMeter);

            }
        }
    }

}
