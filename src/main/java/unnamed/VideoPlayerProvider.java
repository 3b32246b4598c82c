/*
 * Supplies ExoVideoPlayer with HLS renderers. When the player's release() calls onPlayerReady, a
 * PlayerPreparer loads the playlist at mediaUrl once on the player's handler looper. It then
 * builds video, audio, text and metadata renderers and hands them to the player's prepare().
 * onPlayerStopping, which release() calls first, cancels the previous preparer so that its late
 * callbacks are ignored. Volume is kept both here and in the preparer, so a value set before the
 * audio renderer exists is applied once it is built.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.SampleSourceTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.metadata.MetadataTrackRenderer;
import com.google.android.exoplayer.metadata.id3.Id3Parser;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.text.eia608.Eia608TrackRenderer;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

public class VideoPlayerProvider implements ExoVideoPlayer.PlayerLifecycleListener {

    private final Context context;
    private final String userAgent;
    private final String mediaUrl;

    /**
     * -1 means the renderer's volume is left alone; the constructor replaces this with
     * initialVolume.
     */
    private float volume = -1;
    private PlayerPreparer preparer;

    public VideoPlayerProvider(Context context, String userAgent, String mediaUrl, float initialVolume) {
        this.context = context;
        this.userAgent = userAgent;
        this.mediaUrl = mediaUrl;

        this.volume = initialVolume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // With no preparer yet, the value waits in the field and is passed to the next preparer.
        if (preparer != null) {
            preparer.setVolume(volume);
        }
    }

    @Override
    public void onPlayerReady(ExoVideoPlayer player) {
        // Runs after onPlayerStopping in ExoVideoPlayer.release, so any previous preparer is
        // already cancelled and dropped.
        preparer = new PlayerPreparer(context, userAgent, mediaUrl, player, volume);
        preparer.start();
    }

    @Override
    public void onPlayerStopping() {
        if (preparer != null) {
            // Cancelling only sets flags and does not stop the loader, so its callback may still
            // arrive and is then ignored.
            preparer.cancel();
            preparer = null;
        }
    }

    static final class PlayerPreparer implements ManifestFetcher.ManifestCallback<HlsPlaylist> {

        private final Context context;
        private final String userAgent;
        private final String mediaUrl;
        private final ExoVideoPlayer owner;
        /**
         * Fetches and parses the HLS playlist; each preparer creates its own fetcher.
         */
        private final ManifestFetcher<HlsPlaylist> loader;

        /**
         * The MediaCodecAudioTrackRenderer built for this cycle, kept only for volume messages. It
         * is null before the manifest arrives and after cancel.
         */
        private MediaCodecAudioTrackRenderer player;
        private float volume;
        /**
         * Set by cancel. Both manifest callbacks check it, so a replaced preparer never reaches
         * the player.
         */
        private boolean canceled;

        public PlayerPreparer(Context context, String userAgent, String mediaUrl,
                              ExoVideoPlayer owner, float initialVolume) {

            this.context = context;
            this.userAgent = userAgent;
            this.mediaUrl = mediaUrl;
            this.owner = owner;
            this.volume = initialVolume;

            HlsPlaylistParser parser = new HlsPlaylistParser();
            loader = new ManifestFetcher<>(mediaUrl, new DefaultUriDataSource(context, userAgent), parser);
        }

        /**
         * Reaches only a player that has been built; an ExoPlaybackException is printed and swallowed. The
         * volume field keeps the latest value, for a player built later.
         */
        public void setVolume(float volume) {
            this.volume = volume;
            if (player != null) {
                try {
                    // Message 1 carries the float volume. handleMessage is called directly on the
                    // calling thread, not through ExoPlayer.
                    player.handleMessage(1, volume);
                } catch (ExoPlaybackException e) {
                    e.printStackTrace();
                }
            }
        }

        public void start() {
            // singleLoad delivers onSingleManifest or onSingleManifestError on this looper, which
            // ExoVideoPlayer's handler also runs on.
            loader.singleLoad(owner.getHandler().getLooper(), this);
        }

        public void cancel() {
            player = null;
            canceled = true;
        }

        @Override
        public void onSingleManifestError(IOException e) {
            if (!canceled) {
                // handleError notifies the listeners and puts the player back to state 1.
                owner.handleError(e);
            }
        }

        @Override
        public void onSingleManifest(HlsPlaylist manifest) {
            if (!canceled) {
                // Build the renderers.
                Handler mainHandler = owner.getHandler();
                // Every sample source shares this load control and its allocator of 65536-byte
                // chunks. The buffer sizes given below are 254, 54 and 2 such chunks.
                DefaultLoadControl allocator = new DefaultLoadControl(new DefaultAllocator(65536));
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                // One instance is shared by every HlsChunkSource built below.
                PtsTimestampAdjusterProvider drmProvider = new PtsTimestampAdjusterProvider();

                // Audio and text content are detected only for an HlsMasterPlaylist manifest. Any other manifest
                // type gets neither.
                boolean hasContentAudio = false;
                boolean hasContentText = false;
                if (manifest instanceof HlsMasterPlaylist) {
                    HlsMasterPlaylist stream = (HlsMasterPlaylist) manifest;
                    // hasContentAudio is set from the subtitle renditions and hasContentText from
                    // the audio renditions; each flag picks a branch below.
                    hasContentAudio = !stream.subtitles.isEmpty();
                    hasContentText = !stream.audios.isEmpty();
                }

                DefaultUriDataSource videoDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
                HlsChunkSource videoChunkSource = new HlsChunkSource(true, videoDataSource, mediaUrl,
                        manifest, DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
                        drmProvider, 1);
                // Event source id 0 here, with 1 and 2 below;
                // ExoVideoPlayer.onDownstreamFormatChanged uses these ids to tell the sources
                // apart.
                HlsSampleSource videoLoadControl = new HlsSampleSource(videoChunkSource, allocator, 16646144,
                        mainHandler, owner, 0);
                // After the selector come scaling mode 1, an allowed joining time of 5000 ms and a
                // notification every 50 dropped frames, with events sent to owner on mainHandler.
                MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoLoadControl,
                        MediaCodecSelector.DEFAULT, 1, 5000L, mainHandler, owner, 50);

                // Reads ID3 metadata from the video source and passes it to owner.onMetadata.
                MetadataTrackRenderer textRenderer = new MetadataTrackRenderer<>(videoLoadControl,
                        new Id3Parser(), owner, mainHandler.getLooper());

                if (player != null) {
                    player = null;
                }
                // With text content, a second load control joins the video one in the MediaCodecAudioTrackRenderer.
                if (hasContentText) {
                    DefaultUriDataSource background = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
                    HlsChunkSource source = new HlsChunkSource(false, background, mediaUrl,
                            manifest, DefaultHlsTrackSelector.newAudioInstance(), bandwidthMeter,
                            drmProvider, 1);
                    HlsSampleSource control = new HlsSampleSource(source, allocator, 3538944, mainHandler, owner, 1);
                    // This audio renderer reads from both the video source and the separate
                    // audio-playlist source.
                    player = new MediaCodecAudioTrackRenderer(new SampleSource[]{videoLoadControl, control},
                            MediaCodecSelector.DEFAULT, null, true, owner.getHandler(),
                            owner, AudioCapabilities.getCapabilities(context), 3);
                } else {
                    player = new MediaCodecAudioTrackRenderer(videoLoadControl, MediaCodecSelector.DEFAULT, null, true, owner.getHandler(), owner, AudioCapabilities.getCapabilities(context), 3);
                }
                // Applies the volume to the new MediaCodecAudioTrackRenderer right away, unless it is -1.
                if (volume != -1) {
                    setVolume(volume);
                }

                SampleSourceTrackRenderer audioRenderer;
                if (hasContentAudio) {
                    DefaultUriDataSource audioDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
                    HlsChunkSource audioChunkSource = new HlsChunkSource(false, audioDataSource, mediaUrl,
                            manifest, DefaultHlsTrackSelector.newSubtitleInstance(), bandwidthMeter,
                            drmProvider, 1);
                    HlsSampleSource audioLoadControl = new HlsSampleSource(audioChunkSource, allocator, 131072,
                            mainHandler, owner, 2);
                    // Slot 2 renderer that reads the subtitle-playlist source; its cues go to
                    // owner.onCues.
                    audioRenderer = new TextTrackRenderer(audioLoadControl, owner, mainHandler.getLooper());
                } else {
                    // Without separate audio content, Eia608TrackRenderer reads from the video load control.
                    audioRenderer = new Eia608TrackRenderer(videoLoadControl, owner, mainHandler.getLooper());
                }

                // Build the renderers array.
                TrackRenderer[] renderers = new TrackRenderer[4];
                // ExoVideoPlayer relies on this slot order: slot 0 gets the surface and codec
                // counters, slot 2 starts disabled and gates onCues, and slot 3 gates metadata in
                // onAudioTracks.
                renderers[0] = videoRenderer;
                renderers[1] = player;
                renderers[2] = audioRenderer;
                renderers[3] = textRenderer;

                // Hands over the same bandwidth meter that every chunk source and data source
                // above reports to.
                owner.prepare(renderers, bandwidthMeter);

            }
        }
    }

}
