/*
 * Wraps one ExoPlayer with four renderer slots and relays its callbacks to this app's listener
 * interfaces. A build cycle starts in release(): it sets playerState to 2 and calls
 * PlayerLifecycleListener.onPlayerReady, whose implementer (VideoPlayerProvider) loads the
 * playlist and calls prepare(). prepare() fills the slots, sends the stored surface and sets
 * playerState to 3, while stop() and the error paths put it back to 1. getPlaybackState folds
 * playerState into ExoPlayer's own state, and notifyPlaybackChanged sends PlayerStateListeners
 * only changes of that value or of playWhenReady. Renderer and source events are forwarded to the
 * optional ErrorListener and EventListener.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer.CodecCounters;
import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.BaseChunkSampleSourceEventListener;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.metadata.MetadataTrackRenderer;
import com.google.android.exoplayer.metadata.id3.Id3Frame;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.util.PlayerControl;

public class ExoVideoPlayer
        implements ExoPlayer.Listener,
        MediaCodecAudioTrackRenderer.EventListener,
        MediaCodecVideoTrackRenderer.EventListener,
        BaseChunkSampleSourceEventListener,
        HlsSampleSource.EventListener,
        MetadataTrackRenderer.MetadataRenderer,
        TextRenderer,
        BandwidthMeter.EventListener {

    /**
     * Told before each teardown in release() and stop(); release() alone then asks it to build and
     * supply renderers again.
     */
    private final PlayerLifecycleListener lifecycleListener;
    private final ExoPlayer exoPlayer;
    private final PlayerControl componentMessenger;
    private final Handler handler;
    private final CopyOnWriteArrayList<PlayerStateListener> listeners;

    /**
     * Last state and playing flag sent to PlayerStateListeners by notifyPlaybackChanged, kept only
     * to suppress repeated notifications.
     */
    private int playbackState;
    /**
     * The wrapper's own phase: 1 when idle (constructed, stopped or failed), 2 while renderers are
     * being built after release(), and 3 once prepare() has handed renderers to ExoPlayer.
     */
    private int playerState;
    private boolean wasPlaying;

    /**
     * Slot 0 renderer and target of the surface message. It is null before prepare() and after
     * release(), so updateRenderers sends nothing then.
     */
    private TrackRenderer primaryRenderer;
    private BandwidthMeter trackSelector;

    /**
     * Codec counters chosen in prepare(); release() does not clear this field.
     */
    private CodecCounters mediaClock;

    /**
     * Kept so that a surface set before prepare() is still delivered once the renderers exist;
     * stop() clears it.
     */
    private Surface surface;
    private Format currentFormat;

    private ErrorListener errorListener;
    private EventListener eventListener;
    private TextListener audioListener;
    private AudioTracksListener textListener;

    public ExoVideoPlayer(PlayerLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
        // ExoPlayer.Factory.newInstance(rendererCount, minBufferMs, minRebufferMs): four renderer
        // slots, a 1000 ms buffer before playback starts and 5000 ms after a rebuffer.
        this.exoPlayer = ExoPlayer.Factory.newInstance(4, 1000, 5000);
        this.exoPlayer.addListener(this);
        this.componentMessenger = new PlayerControl(exoPlayer);

        // Bound to the looper of the constructing thread, and Android throws if that thread has
        // none. VideoPlayerProvider uses this handler for renderer events and for the manifest
        // load.
        this.handler = new Handler();
        // Copy-on-write lets a listener add or remove listeners during a notification loop without
        // a ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();

        this.playbackState = 1;
        this.playerState = 1;

        // Track -1 (ExoPlayer.TRACK_DISABLED) keeps renderer slot 2 off until a caller selects a
        // track; onCues checks this slot.
        this.exoPlayer.setSelectedTrack(2, -1);
    }

    public void addListener(PlayerStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerStateListener listener) {
        listeners.remove(listener);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        // After prepare() the new surface reaches slot 0 asynchronously; before that, prepare()
        // delivers the stored one.
        updateRenderers(false);
    }

    /**
     * Returns ExoPlayer's selected track index for the given renderer slot; -1 means disabled.
     */
    public int getTrackState(int type) {
        return exoPlayer.getSelectedTrack(type);
    }


    /**
     * Metadata from the slot 3 MetadataTrackRenderer, built with an Id3Parser, is cast to a list
     * of ID3 frames and passed on through onAudioTracks.
     */
    @Override
    public void onMetadata(Object message) {
        onAudioTracks((List<Id3Frame>) message);
    }

    /**
     * Restarts rather than ends. It stops ExoPlayer only if prepared, lets the lifecycle listener
     * drop pending work, resets to state 2 and notifies, then asks the listener for new renderers;
     * listeners therefore see state 2 before onPlayerReady runs.
     */
    public void release() {
        if (playerState == 3) {
            exoPlayer.stop();
        }
        // Must come before onPlayerReady, because VideoPlayerProvider cancels its old preparer
        // here before creating a new one.
        this.lifecycleListener.onPlayerStopping();

        this.currentFormat = null;
        this.primaryRenderer = null;
        this.playerState = 2;
        // The reported state is now forced to 2, so listeners get a change unless 2 was already
        // the last value sent.
        notifyPlaybackChanged();

        this.lifecycleListener.onPlayerReady(this);
    }

    /**
     * Expects at least four slots. Empty slots get a DummyTrackRenderer placeholder, so the player always receives
     * a full array. The media clock comes from slot 0 if that is a MediaCodecTrackRenderer, otherwise from slot 1,
     * otherwise it is null. The stored surface is sent before the renderers are handed to the
     * player.
     */
    void prepare(TrackRenderer[] renderers, BandwidthMeter trackSelector) {
        for (int i = 0; i < 4; i++) {
            if (renderers[i] == null) {
                // Written into the caller's array in place, so the caller sees the placeholders
                // too.
                renderers[i] = new DummyTrackRenderer();
            }
        }

        this.primaryRenderer = renderers[0];
        // With VideoPlayerProvider's layout, slot 0 holds the MediaCodecVideoTrackRenderer and its
        // counters are taken. Slot 1 is used only when slot 0 ended up a DummyTrackRenderer.
        this.mediaClock = primaryRenderer instanceof MediaCodecTrackRenderer
                ? ((MediaCodecTrackRenderer) primaryRenderer).codecCounters : (renderers[1] instanceof MediaCodecTrackRenderer ? ((MediaCodecTrackRenderer) renderers[1]).codecCounters : null);
        this.trackSelector = trackSelector;

        updateRenderers(false);
        exoPlayer.prepare(renderers);
        // From here, an ExoPlayer still reporting state 1 is shown as 2. prepare() sends no
        // notification itself; the change reaches listeners through onPlayerStateChanged.
        this.playerState = 3;
    }

    /**
     * Entry point for errors raised outside ExoPlayer, such as a failed manifest load in
     * VideoPlayerProvider. The ErrorListener is called first, then each PlayerStateListener, then
     * the state returns to 1 with a change notification.
     */
    void handleError(Exception e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
        for (PlayerStateListener listener : listeners) {
            listener.onPlayerError(e);
        }
        playerState = 1;
        notifyPlaybackChanged();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    /**
     * Final teardown: ExoPlayer must not be used after its release, and unlike release() no new
     * build is requested. No state notification is sent.
     */
    public void stop() {
        this.lifecycleListener.onPlayerStopping();

        this.playerState = 1;
        this.surface = null;
        exoPlayer.release();
    }

    public int getPlaybackState() {
        // While the renderers are being built, state 2 is reported instead of the player's own state.
        if (playerState == 2) {
            return 2;
        }
        int state = exoPlayer.getPlaybackState();
        // Example: after prepare() playerState is 3, and while ExoPlayer still reports 1 the
        // result is 2; once ExoPlayer leaves 1, its own value is returned unchanged.
        if (playerState == 3 && state == 1) {
            return 2;
        }
        return state;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    public int getBufferedPercentage() {
        return exoPlayer.getBufferedPercentage();
    }

    /**
     * Reflects the play-when-ready request, so it is also true while buffering.
     */
    public boolean isPlaying() {
        return exoPlayer.getPlayWhenReady();
    }

    Handler getHandler() {
        return handler;
    }

    /**
     * Ignores both arguments and recomputes the values, so the playerState mapping of
     * getPlaybackState applies to every notification.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        notifyPlaybackChanged();
    }

    /**
     * Unlike handleError, this neither calls the ErrorListener nor sends a state-change
     * notification.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        playerState = 1;
        for (PlayerStateListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        for (PlayerStateListener listener : listeners) {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    @Override
    public void onLoadCanceled(int trackIndex, long insertionTimeUs) {

    }

    /**
     * Passes both arguments unchanged to EventListener.onDecoderInitialized.
     */
    @Override
    public void onDroppedFrames(int rendererIndex, long codecInitializedTimestampMs) {
        if (eventListener != null) {
            eventListener.onDecoderInitialized(rendererIndex, codecInitializedTimestampMs);
        }
    }

    /**
     * Passes all three values unchanged to EventListener.onDroppedFrames.
     */
    @Override
    public void onBandwidthSample(int count, long elapsedMs, long timestampMs) {
        if (eventListener != null) {
            eventListener.onDroppedFrames(count, elapsedMs, timestampMs);
        }
    }

    /**
     * trackType is the event source id each HlsSampleSource was built with in VideoPlayerProvider:
     * 0 for the video source, 1 for the second source, and 2 for the subtitle-playlist source,
     * which is not reported. currentFormat is updated only while an EventListener is set.
     */
    @Override
    public void onDownstreamFormatChanged(int trackType, Format format, int trigger, long mediaTimeMs) {
        if (eventListener != null) {
            if (trackType == 0) {
                currentFormat = format;
                eventListener.onStreamStarted(format, trigger, mediaTimeMs);
            } else if (trackType == 1) {
                eventListener.onStreamChanged(format, trigger, mediaTimeMs);
            }
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {

    }

    @Override
    public void onDrawnToSurface(Surface surface) {

    }

    /**
     * The seven arguments go in order to EventListener.onLoadCompleted, and the next callback
     * likewise sends its nine arguments to onLoadStarted.
     */
    @Override
    public void onLoadStarted(int dataSourceId, long bytesLoaded, int type, int trigger, Format format,
                  long mediaStartTimeMs, long mediaEndTimeMs) {
        if (eventListener != null) {
            eventListener.onLoadCompleted(dataSourceId, bytesLoaded, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs);
        }
    }

    @Override
    public void onLoadCompleted(int dataSourceId, long length, int type, int trigger, Format format,
                  long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {
        if (eventListener != null) {
            eventListener.onLoadStarted(dataSourceId, length, type, trigger, format,
                    mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs);
        }
    }

    /**
     * These four renderer callbacks map in order to onAudioCodecEvent, onVideoCodecEvent,
     * onTextCodecEvent and onAudioSinkUnderrun. None of them changes playerState.
     */
    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException event) {
        if (errorListener != null) {
            errorListener.onAudioCodecEvent(event);
        }
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException event) {
        if (errorListener != null) {
            errorListener.onVideoCodecEvent(event);
        }
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException event) {
        if (errorListener != null) {
            errorListener.onTextCodecEvent(event);
        }
    }

    @Override
    public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        if (errorListener != null) {
            errorListener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        if (errorListener != null) {
            errorListener.onCryptoError(e);
        }
    }

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        if (eventListener != null) {
            eventListener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {
        if (errorListener != null) {
            errorListener.onLoadError(sourceId, e);
        }
    }

    /**
     * Cues are dropped while renderer slot 2 is disabled (track -1), which is the state the
     * constructor sets.
     */
    @Override
    public void onCues(List<Cue> cues) {
        if (audioListener != null) {
            if (getTrackState(2) != -1) {
                audioListener.onTextCuesChanged(cues);
            }
        }
    }

    /**
     * ID3 frames are dropped while renderer slot 3 is disabled (track -1).
     */
    public void onAudioTracks(List<Id3Frame> tracks) {
        if (textListener != null) {
            if (getTrackState(3) != -1) {
                textListener.onAudioTracksChanged(tracks);
            }
        }
    }

    /**
     * onPlayerStateChanged fires only when the playing flag or the reported state differs from the
     * last one sent, and then both are recorded. The listener's playWhenReady argument receives
     * the isPlaying value. The ExoVideoPlayer.this qualifier separates the field from the local of
     * the same name.
     */
    private void notifyPlaybackChanged() {
        boolean isPlaying = exoPlayer.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // Example: the fields start as false and 1, so a first call seeing playWhenReady false and
        // state 1 sends nothing, while the state 2 set by release() sends (false, 2).
        if (wasPlaying != isPlaying || ExoVideoPlayer.this.playbackState != playbackState) {
            for (PlayerStateListener listener : listeners) {
                listener.onPlayerStateChanged(isPlaying, playbackState);
            }
            wasPlaying = isPlaying;
            ExoVideoPlayer.this.playbackState = playbackState;
        }
    }

    /**
     * Sends the surface to primaryRenderer as message 1. Passing true uses blockingSendMessage instead of sendMessage. This is
     * a no-op before prepare and after release.
     */
    private void updateRenderers(boolean blocking) {
        if (null != primaryRenderer) {
            if (blocking) {
                exoPlayer.blockingSendMessage(primaryRenderer, 1, surface);
            } else {
                exoPlayer.sendMessage(primaryRenderer, 1, surface);
            }
        }
    }

    /**
     * Implemented by whoever supplies renderers. Within release(), onPlayerStopping always runs
     * before onPlayerReady.
     */
    public interface PlayerLifecycleListener {

        void onPlayerStopping();

        void onPlayerReady(ExoVideoPlayer player);

    }

    /**
     * onPlayerError receives both ExoPlaybackExceptions from ExoPlayer and the exceptions passed
     * to handleError.
     */
    public interface PlayerStateListener {

        void onPlayerStateChanged(boolean playWhenReady, int state);

        void onPlayerError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    }

    public interface TextListener {

        void onTextCuesChanged(List<Cue> cues);

    }

    public interface AudioTracksListener {
        void onAudioTracksChanged(List<Id3Frame> tracks);
    }

    /**
     * onError is called only from handleError; each other method mirrors one renderer or source
     * callback.
     */
    public interface ErrorListener {
        void onError(Exception e);
        void onAudioCodecEvent(MediaCodecTrackRenderer.DecoderInitializationException e);
        void onVideoCodecEvent(AudioTrack.InitializationException e);
        void onTextCodecEvent(AudioTrack.WriteException e);
        void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
        void onCryptoError(MediaCodec.CryptoException e);
        void onLoadError(int sourceId, IOException e);
    }

    public interface EventListener {
        void onDecoderInitialized(int rendererIndex, long codecInitializedTimestampMs);
        void onDroppedFrames(int count, long elapsedMs, long timestampMs);
        void onStreamStarted(Format format, int trigger, long mediaTimeMs);
        void onStreamChanged(Format format, int trigger, long mediaTimeMs);
        void onLoadCompleted(int dataSourceId, long bytesLoaded, int type, int trigger, Format format,
                             long mediaStartTimeMs, long mediaEndTimeMs);
        void onLoadStarted(int dataSourceId, long length, int type, int trigger, Format format,
                           long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs);
        void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);
    }

}
