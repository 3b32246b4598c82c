package unnamed;

import com.braviro.bobo.protocol.match.PBLanguageType;

/**
 * Forwards the chosen index to CallbackHelper, together with the target and the language types
 * captured at creation.
 */
final class LanguageSelectCallback implements ItemChooser.IndexCallback {
    private final ValueCallback2 target;
    private final PBLanguageType[] languageTypes;

    private LanguageSelectCallback(ValueCallback2 valueCallback2, PBLanguageType[] languageTypes) {
        this.target = valueCallback2;
        this.languageTypes = languageTypes;
    }

    public static ItemChooser.IndexCallback create(ValueCallback2 valueCallback2, PBLanguageType[] languageTypes) {
        return new LanguageSelectCallback(valueCallback2, languageTypes);
    }

    @Override
    public void onItemChosen(int index) {
        CallbackHelper.access$2400(target, languageTypes, index);
    }
}
