/*
 * Looks up a Wire proto enum constant by its numeric value. It calls the enum's values() by
 * reflection, filters the constants with ValueMatcher and returns the first match. If nothing
 * matches or anything throws, it returns the default, which is null in the two-argument form.
 */
package unnamed;

import com.squareup.wire.ProtoEnum;
import rx.Observable;

public class ProtoEnums {
    public static <T extends Enum<T> & ProtoEnum> T fromValue(Class<T> enumClass, int value,
                                                              T defaultValue) {
        try {
            T[] enums = (T[]) enumClass.getMethod("values").invoke(null);

            return (T) Observable.from(enums)
                    .filter(ValueMatcher.of(value))
                    .toBlocking()
                    .firstOrDefault(defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    static Boolean matchesValue(int value, Enum o) {
        return ((ProtoEnum) o).getValue() == value;
    }

    public static <T extends Enum<T> & ProtoEnum> T fromValue(Class<T> enumClass, int value) {
        return fromValue(enumClass, value, null);
    }
}
