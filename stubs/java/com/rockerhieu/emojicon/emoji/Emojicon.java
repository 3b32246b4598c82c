package com.rockerhieu.emojicon.emoji;

import java.io.Serializable;

/**
 * A stand-in for rockerhieu's Emojicon (emojicon library, not served), for running here: one emoji's text.
 */
public class Emojicon implements Serializable {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
