/*
 * Plays alert sounds for match updates and for raw resources, and vibrates. All playback goes
 * through one shared static MediaPlayer: each play call stops and resets it if it is playing, sets
 * a new source and prepares asynchronously, the prepared listener starts it, and the completion
 * listener resets it for the next call. Failures are logged and that sound is skipped.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;

/**
 * 声音播放
 *
 */
public class SoundPlayer {

    private static MediaPlayer mediaPlayer = new MediaPlayer();

    static {
        mediaPlayer.setOnCompletionListener(((player) -> {
            Logger.logDebug("playSound onCompletion");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Reset returns the player to the idle state, where setDataSource is allowed again.
            mediaPlayer.reset();
        }));
        // prepareAsync returns at once; playback begins only here, once preparation finishes.
        mediaPlayer.setOnPreparedListener((player) -> mediaPlayer.start());
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    public static void playSoundByStatus(final Context context, MatchChangeFlags flags) {
        if (flags != null) {
            Logger.logDebug("playSound begin:%s", flags);
            // Nothing plays unless the score, match info or status changed and both the ring and
            // music volumes are non-zero.
            if ((flags.isScoreChange() || flags.isMatchInfoChange() || flags.isStatusChange()) &&
                    isSoundEnabled(context)) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    Logger.logDebug("match isStatusChange:%s", flags.isStatusChange());
                    // A status change takes precedence and uses the system default notification
                    // sound instead of a bundled resource.
                    if (flags.isStatusChange()) {
                        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        mediaPlayer.setDataSource(context, alert);
                    } else if (flags.isScoreChange() || flags.isMatchInfoChange()) {
                        int resId = getSoundResourceId(context, flags);
                        if (resId != 0) {
                            mediaPlayer.setDataSource(context,
                                    Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
                        } else {
                            // Thrown only to reach the catch below, which logs it and skips
                            // playback.
                            throw new Exception("sound is null");
                        }
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    Logger.logDebug("playSound exp:" + ex);
                }
            }
        }
    }

    /**
     * Same sequence as playSoundByStatus but without the volume check; a zero resId is logged and
     * ignored.
     */
    public static void playSoundResource(final Context context, int resId) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            if (resId != 0) {
                mediaPlayer.setDataSource(context,
                        Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            } else {
                throw new Exception("sound is null");
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Logger.logDebug("playSound exp:" + ex);
        }
    }

    private static int getSoundResourceId(final Context context, MatchChangeFlags flags) {
        //比分、红牌或赛事状态发生了变化才有声音
        int resId = 0;
        Logger.logDebug(
                "call getSoundResourceId(): obj.isRedCardChange() = [%s], obj.isStatusChange() = [%s], obj.isScoreChange() = [%s]",
                flags.isMatchInfoChange(), flags.isStatusChange(), flags.isScoreChange());
        // The score branch wins over match info, and match info over status; playSoundByStatus
        // calls this only when status did not change.
        if (flags.isScoreChange() || flags.isMatchInfoChange() || flags.isStatusChange()) {
            if (flags.isScoreChange()) {
                int i = 0;
                if (flags.isHomeTeamChange()) {
                    // The home or away goal sound code comes from local settings and is mapped to
                    // a raw resource through NotificationSound.
                    i = AppContext.component().localConfigStore().getHomeGoalVoice();
                } else {
                    i = AppContext.component().localConfigStore().getAwayGoalVoice();
                }
                Logger.logDebug(
                        "call getSoundResourceId(): obj.isHomeTeamChange() = [%s], goalVoiceValue = [%s]",
                        flags.isHomeTeamChange(), i);
                resId = NotificationSound.fromCode(i).getIconResId();
            } else if (flags.isMatchInfoChange()) {
                resId = R.raw.warning;
            } else if (flags.isStatusChange()) {
                resId = R.raw.lottery_voice;
            }
        }
        return resId;
    }


    private static boolean isSoundEnabled(final Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Both the ring and music streams must be audible; if the volume query throws, sound
            // is treated as enabled.
            return audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0 &&
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0;
        } catch (Exception ex) {
            return true;
        }
    }
}
