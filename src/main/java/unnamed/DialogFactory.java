/*
 * Builds a numeric-input AlertDialog. DialogBuilder collects the message, hint and callback, then
 * build places an EditText in the dialog. The OK button's listener is replaced once the dialog is
 * shown, so pressing OK reports the trimmed text and leaves closing the dialog to the callback.
 * Cancel keeps its default dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * Dialogs asking for one number (e.g. a bet amount): an optional message, a hint and an OK button that hands the
 * text to a DialogInputCallback without closing the dialog.
 */
public class DialogFactory {

    public static class DialogBuilder {
        private final Context context;
        private CharSequence message;
        private String hint;
        private DialogInputCallback callback;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public DialogBuilder setCallback(DialogInputCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Same as setCallback. Both methods write one field, so whichever is called later wins.
         */
        public DialogBuilder setInputCallback(DialogInputCallback callback) {
            return setCallback(callback);
        }

        public Dialog build() {
            final EditText input = new EditText(context);
            // TYPE_CLASS_NUMBER limits the keyboard to digits, but the text still reaches the
            // callback as a string, which may be empty.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setHint(hint);
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setView(input)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            // getButton returns the button only after the dialog is shown, hence the
            // OnShowListener. Setting a click listener here replaces the default one, which would
            // dismiss the dialog.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (callback != null) {
                    // The callback field is read at click time, so a setCallback made after build
                    // still takes effect.
                    callback.onInput(dialog, DialogInterface.BUTTON_POSITIVE, input.getText().toString().trim());
                }
            }));
            return dialog;
        }
    }
}
