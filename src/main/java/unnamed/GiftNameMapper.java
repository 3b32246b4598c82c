/*
 * Single shared, stateless Func1 for the gift picker's flatMap: it casts the emitted gift list and
 * returns ChoiceDialogs.formatGiftNames's Observable of labels.
 */
package unnamed;

import java.util.List;
import rx.functions.Func1;

final class GiftNameMapper implements Func1 {
    private static final GiftNameMapper INSTANCE = new GiftNameMapper();

    private GiftNameMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object gifts) {
        return ChoiceDialogs.formatGiftNames((List) gifts);
    }
}
