package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with nothing to do by default; a watcher overrides the steps it needs.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
