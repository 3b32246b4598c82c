package unnamed;

import com.braviro.bobo.view.VideoPlayer;

/**
 * Keeps the live video quiet while a chat voice plays or the hold-to-talk button records: the video is muted on
 * start/onRecordStart and its sound comes back on pause/onRecordStop once neither is going on. A collapsed video
 * keeps its sound as it is.
 */
public class VoicePlayer {

    /** The chat list, which knows whether a voice message is playing. */
    public interface PlayCallback {
        boolean isPlaying();
    }

    private VideoPlayer videoPlayer;
    private PlayCallback callback;
    private boolean expanded;
    private boolean recording;

    public void attach(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    public void onExpanded() {
        expanded = true;
        if (recording || (callback != null && callback.isPlaying())) {
            mute();
        }
    }

    public void onCollapsed() {
        expanded = false;
    }

    /** A voice message began playing. */
    public void start() {
        mute();
    }

    /** The voice message ended. */
    public void pause() {
        if (!recording) {
            restore();
        }
    }

    public void onRecordStart() {
        recording = true;
        mute();
    }

    public void onRecordStop() {
        recording = false;
        if (callback == null || !callback.isPlaying()) {
            restore();
        }
    }

    private void mute() {
        if (videoPlayer != null && expanded) {
            videoPlayer.setLiveVolumeMute2();
        }
    }

    private void restore() {
        if (videoPlayer != null) {
            videoPlayer.setLiveVolumeNormal2();
        }
    }
}
