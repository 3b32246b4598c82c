/*
 * Turns a value into an object of a target Type by trying an ordered list of converters; strings
 * that look like JSON arrays or objects are first wrapped in DynamicArray or DynamicObject.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ObjectConverter {
    static List<ObjectSerializer> converters;

    static {
        // List order is try order, so inserting a converter earlier lets it win over later ones
        // for the same class.
        converters = new ArrayList<ObjectSerializer>();
        converters.add(new PrimitiveConverter());
        converters.add(new EnumConverter());
        converters.add(new ArrayConverter());
        converters.add(new MapConverter());
        converters.add(new SetConverter());
        converters.add(new CollectionConverter());
        converters.add(new BeanConverter());
        converters.add(new ReflectionMapper());
    }

    /**
     * The first converter that accepts the raw class and returns non-null wins; a null result
     * moves on to the next, and null comes back if none succeeds.
     */
    public final static <T> T convert(Object object, Type type) {
        for (ObjectSerializer converter : converters) {
            if (!converter.canConvert(TypeHelper.getRawClass(type))) {
                continue;
            }
            T result = (T) converter.convert(object, type);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Null or empty input gives null; otherwise the text is trimmed, so " [1,2] " becomes "[1,2]"
     * and is converted as a DynamicArray.
     */
    public final static Object convertString(String source, Type type) {
        if (source == null || source.length() == 0) {
            return null;
        }
        source = source.trim();
        if (source.startsWith("[") && source.endsWith("]")) {
            final DynamicArray dynamicArray = new DynamicArray(source);
            return convert(dynamicArray, type);
        }
        if (source.startsWith("{") && source.endsWith("}")) {
            final DynamicObject dynamicObject = new DynamicObject(source);
            return convert(dynamicObject, type);
        }
        return convert(source, type);
    }
}
