/*
 * Item listener for a CityPickerDialog that holds a target action and an array of PBLanguageType
 * values. Each chosen index is passed, together with both of them, to
 * ChoiceDialogs.dispatchLanguageChoice. The array is kept by reference as given.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.protocol.match.PBLanguageType;

final class LanguageSelectCallback implements CityPickerDialog.OnItemChosenListener {
    private final Action1 target;
    private final PBLanguageType[] languageTypes;

    private LanguageSelectCallback(Action1 valueCallback2, PBLanguageType[] languageTypes) {
        this.target = valueCallback2;
        this.languageTypes = languageTypes;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 valueCallback2, PBLanguageType[] languageTypes) {
        return new LanguageSelectCallback(valueCallback2, languageTypes);
    }

    @Override
    public void onItemChosen(int index) {
        ChoiceDialogs.dispatchLanguageChoice(target, languageTypes, index);
    }
}
