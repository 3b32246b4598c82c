package tv.danmaku.ijk.media.exo;

import android.content.Context;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;

/**
 * A stand-in for ijkplayer-exo's IjkExoMediaPlayer (not served), for running here: plays through the platform
 * player.
 */
public class IjkExoMediaPlayer extends AndroidMediaPlayer {

    public IjkExoMediaPlayer(Context context) {
    }
}
