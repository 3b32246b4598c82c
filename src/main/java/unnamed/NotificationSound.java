/*
 * Enum of notification sounds, each with a code, a Chinese label and a raw sound resource id;
 * fromCode maps a stored code back to a constant.
 */
package unnamed;

import android.support.annotation.IdRes;

public enum NotificationSound {
    DEFAULT(1, "默认", R.raw.sound_default),
    DINGDING(2, "叮叮", R.raw.sound_dingding),
    DONGDONG(3, "咚咚", R.raw.sound_dongdong);

    private final int code;
    private final String label;
    private final @IdRes int iconResId;

    NotificationSound(final int code, final String label, final @IdRes int iconResId) {
        this.code = code;
        this.label = label;
        this.iconResId = iconResId;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Scans constants in declaration order; an unmatched code such as 0 or 9 yields DEFAULT, so
     * the result is never null.
     */
    public static NotificationSound fromCode(final int code) {
        for (NotificationSound sound : values()) {
            if (sound.getCode() == code) {
                return sound;
            }
        }
        return DEFAULT;
    }
}
