package unnamed;

/**
 * Holds the wanted number and tests each enum constant with matchesValue.
 */
final class ValueMatcher implements dgv {
    private final int value;

    private ValueMatcher(int value) {
        this.value = value;
    }

    public static dgv of(int value) {
        return new ValueMatcher(value);
    }

    @Override
    public Object call(Object o) {
        return ProtoEnums.matchesValue(value,  (Enum) o);
    }
}
