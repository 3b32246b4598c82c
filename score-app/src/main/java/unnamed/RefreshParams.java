package unnamed;

/** What a settings change asks to refresh: card alert, sound, vibrate, popup, and home (else guest) side. */
public class RefreshParams {
    public boolean card, sound, vibrate, popup, home;

    public RefreshParams(boolean card, boolean sound, boolean vibrate, boolean popup, boolean home) {
        this.card = card;
        this.sound = sound;
        this.vibrate = vibrate;
        this.popup = popup;
        this.home = home;
    }
}
