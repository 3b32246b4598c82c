package unnamed;

import android.app.Dialog;

/**
 * What an input dialog of DialogFactory reports: the dialog (left open; the callback dismisses it), the button
 * (DialogInterface.BUTTON_POSITIVE) and the text typed.
 */
public interface DialogInputCallback {
    void onInput(Dialog dialog, int button, String input);
}
