package unnamed;

import com.braviro.bobo.view.VideoPlayer;

/**
 * Keeps the live room's sounds apart: while a chat voice plays, a recording runs, the owner's voice broadcast is
 * heard or the video panel is collapsed, the match video is silent; once none of these holds, the video's own
 * volume comes back. The chat list tells it of voice playback (start/pause), the record button of recordings, the
 * chat room of the broadcast and the live room of its video panel.
 */
public class VoicePlayer {

    /** The chat list's voice playback: whether a voice plays now; stop every voice. */
    public interface PlayCallback {
        boolean isPlaying();

        void releaseAll();
    }

    private VideoPlayer videoPlayer;
    private PlayCallback callback;
    private VoiceRecorder recorder;
    private boolean voicePlaying;
    private boolean recording;
    private boolean audioLive;
    private boolean collapsed;

    public void attach(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
        apply();
    }

    /** The chat's hold-to-talk recorder: while it records, the video stays silent. */
    public void setRecorder(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    /** A chat voice began to play. */
    public void start() {
        voicePlaying = true;
        apply();
    }

    /** The chat voice ended (the list may go on to the next one). */
    public void pause() {
        voicePlaying = callback != null && callback.isPlaying();
        apply();
    }

    /** A recording starts: chat voices stop. */
    public void onRecordStart() {
        stopVoices();
        recording = true;
        apply();
    }

    public void onRecordStop() {
        recording = false;
        apply();
    }

    /** The owner's broadcast is being recorded (VoiceLiveFragment). */
    public void onRecordingStarted() {
        onRecordStart();
    }

    public void onRecordingStopped() {
        onRecordStop();
    }

    public void onAudioLiveStarted(boolean showTip) {
        stopVoices();
        audioLive = true;
        if (showTip) {
            ToastUtils.showBottomToast("群主正在语音直播");
        }
        apply();
    }

    public void onAudioLiveStopped(boolean showTip) {
        audioLive = false;
        if (showTip) {
            ToastUtils.showBottomToast("语音直播已结束");
        }
        apply();
    }

    public void onExpanded() {
        collapsed = false;
        apply();
    }

    public void onCollapsed() {
        collapsed = true;
        apply();
    }

    private void stopVoices() {
        if (callback != null && callback.isPlaying()) {
            callback.releaseAll();
        }
    }

    public boolean isVideoSilent() {
        return voicePlaying || recording || (recorder != null && recorder.isRecording()) || audioLive || collapsed;
    }

    private void apply() {
        if (videoPlayer != null) {
            // a negative volume silences the player and keeps its level for later
            videoPlayer.setLiveVolume(isVideoSilent() ? -1 : videoPlayer.getLiveVolume());
        }
    }
}
