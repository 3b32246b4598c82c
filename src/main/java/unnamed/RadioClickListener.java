/*
 * Click handler set on each radio button that UiUtils.fillRadioGroup builds. It keeps the group,
 * the selection callback and the channel for its own button, and on a click passes them, with the
 * clicked view, to UiUtils.onRadioItemClicked.
 */
package unnamed;

import rx.functions.Action1;

import android.view.View;
import android.widget.RadioGroup;

final class RadioClickListener implements View.OnClickListener {

    private final RadioGroup radioGroup;

    private final Action1<SportChannel> callback;

    private final SportChannel optionItem;

    private RadioClickListener(RadioGroup radioGroup, Action1<SportChannel> callback, SportChannel optionItem) {
        this.radioGroup = radioGroup;
        this.callback = callback;
        this.optionItem = optionItem;
    }

    public static View.OnClickListener create(RadioGroup radioGroup, Action1<SportChannel> callback, SportChannel optionItem) {
        return new RadioClickListener(radioGroup, callback, optionItem);
    }

    @Override
    public void onClick(View view) {
        UiUtils.onRadioItemClicked(radioGroup, callback, optionItem, view);
    }
}
