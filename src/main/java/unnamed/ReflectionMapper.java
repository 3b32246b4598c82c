/*
 * Turns objects into maps and back by reflection over the declared fields of a class and of each
 * superclass up to Object. serialize collects every non-null field value, run through
 * ObjectConverter.convert, into a map keyed by field name. deserialize reverses this for
 * DynamicObject input: it creates an instance with the no-argument constructor and sets each field
 * whose name is a key, converting the value with TypeConverter.convert to the field's generic
 * type. Both methods pass reflection failures on unchanged through rethrow.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectionMapper implements ObjectSerializer, ObjectDeserializer {
    @Override
    public final Object serialize(Object obj) {
        try {
            // TreeMap sorts the keys by field name. If a subclass and a superclass declare the
            // same name, the superclass value is visited later and replaces the subclass entry
            // when it is non-null.
            Map hashMap = new TreeMap();
            Class javaClass = obj.getClass();
            Field[] fields = javaClass.getDeclaredFields();
            while (!javaClass.equals(Object.class)) {
                if (fields != null && fields.length > 0) {
                    int i = 0;
                    int length = fields.length;
                    while (i < length) {
                        Field field = fields[i];
                        Object obj2 = null;
                        if (!(field == null || obj == null)) {
                            // this$0 is the synthetic reference from an inner class to its outer
                            // instance. Skipping it keeps the outer object out of the map.
                            if ("this$0".equals(field.getName())) {
                                obj2 = null;
                            } else {
                                boolean isAccessible = field.isAccessible();
                                // Access is forced on so that private fields can be read.
                                field.setAccessible(true);
                                Object obj3 = field.get(obj);
                                if (obj3 == null) {
                                    obj2 = null;
                                } else {
                                    field.setAccessible(isAccessible);
                                    obj2 = ObjectConverter.convert(obj3);
                                }
                            }
                        }
                        // Null values and this$0 are left out of the map entirely, not stored as
                        // null.
                        if (obj2 != null) {
                            hashMap.put(field.getName(), obj2);
                        }
                        i++;
                    }
                }
                javaClass = javaClass.getSuperclass();
                // The next class's fields are fetched here because the loop condition checks only
                // the class, and reaching Object ends the walk.
                fields = javaClass.getDeclaredFields();
            }
            return hashMap;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        try {
            Object obj2 = null;
            // Only an exact DynamicObject matches. Subclasses and any other input return null.
            if (obj.getClass().equals(DynamicObject.class)) {
                DynamicObject dynamicObject = (DynamicObject) obj;
                // type must be a plain Class with a no-argument constructor that newInstance can
                // reach. A parameterized type fails this cast.
                Class javaClass = (Class) type;
                obj2 = javaClass.newInstance();
                while (!javaClass.equals(Object.class)) {
                    Field[] fields = javaClass.getDeclaredFields();
                    if (fields != null && fields.length > 0) {
                        for (Field field : fields) {
                            String name = field.getName();
                            Type genericType = field.getGenericType();
                            int modifiers = field.getModifiers();
                            // Fields that are both static and final are skipped. A static field
                            // that is not final is still set, which changes it for every instance.
                            if (dynamicObject.containsKey(name)
                                    && !(Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers))) {
                                field.setAccessible(true);
                                field.set(obj2, TypeConverter.convert(dynamicObject.get(name), genericType));
                            }
                        }
                    }
                    javaClass = javaClass.getSuperclass();
                }
            }
            return obj2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final boolean supports(Class<?> cls) {
        // Claims every class, so this mapper accepts any type offered to it.
        return true;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates whether or not it is
        // checked. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
