/*
 * Filter predicate that returns true for a proto enum constant whose getValue equals the stored
 * number. ProtoEnums.fromValue uses it to pick the matching constant.
 */
package unnamed;

import rx.functions.Func1;

final class ValueMatcher implements Func1 {
    private final int value;

    private ValueMatcher(int value) {
        this.value = value;
    }

    public static Func1 of(int value) {
        return new ValueMatcher(value);
    }

    @Override
    public Object call(Object o) {
        return ProtoEnums.matchesValue(value,  (Enum) o);
    }
}
