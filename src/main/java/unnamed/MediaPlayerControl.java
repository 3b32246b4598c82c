/*
 * Declares a media player contract whose pause, prepareAsync, seekTo, start and stop may throw
 * IllegalStateException, while events come back through nested single-method listener interfaces
 * whose callbacks each receive the player itself first.
 */
package unnamed;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface MediaPlayerControl {
    public static interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayerControl player, int percent);
    }

    public static interface OnCompletionListener {
        void onCompletion(MediaPlayerControl player);
    }

    public static interface OnErrorListener {
        /**
         * Returns a boolean, as onInfo does, whereas the buffering, completion, prepared and seek
         * callbacks return nothing.
         */
        boolean onError(MediaPlayerControl player, int what, int extra);
    }

    public static interface OnInfoListener {
        boolean onInfo(MediaPlayerControl player, int what, int extra);
    }

    public static interface OnPreparedListener {
        void onPrepared(MediaPlayerControl player);
    }

    public static interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayerControl player);
    }

    public static interface OnVideoSizeChangedListener {
        /**
         * Passes two further ints, sarNum and sarDen, after the width and height.
         */
        void onVideoSizeChanged(MediaPlayerControl player, int width, int height, int sarNum, int sarDen);
    }

    /**
     * Position and duration are longs, matching the long argument of seekTo, while the video
     * dimensions are ints.
     */
    long getCurrentPosition();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void pause() throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void release();

    void reset();

    void seekTo(long position) throws IllegalStateException;

    void setAudioStreamType(int streamType);

    /**
     * Besides its runtime exceptions, this declares the checked IOException, so every caller must
     * catch or propagate it.
     */
    void setDataSource(String path) throws IOException, IllegalArgumentException,
                    SecurityException, IllegalStateException;

    void setDisplay(SurfaceHolder holder);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Left and right channels take separate float volumes.
     */
    void setVolume(float leftVolume, float rightVolume);

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;
}
