/*
 * ValueConverter that turns a ValueArray into a HashSet for parameters of any Set type, converting
 * each element through ObjectConverter to the declared element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Converts a ValueArray into a HashSet, converting each element to the set's element type.
 */
public final class SetConverter implements ValueConverter {

   @Override
   public final boolean supports(Class<?> paramClass) {
      return Set.class.isAssignableFrom(paramClass);
   }

   @Override
   public final Object convert(Object value, Type paramType) {
      HashSet set = null;
      // Only an exact ValueArray is converted; any other value, a subclass included, yields null.
      // value must not be null, since its class is read first.
      if(value.getClass().equals(ValueArray.class)) {
         ValueArray array = (ValueArray)value;
         set = new HashSet();
         Type elementType;
         // For Set<Integer> the first type argument, Integer, is used; a raw Set falls back to
         // Object.
         if(paramType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType)paramType;
            elementType = parameterizedType.getActualTypeArguments()[0];
         } else {
            elementType = Object.class;
         }

         for(int i = 0; i < array.size(); ++i) {
            // Elements equal after conversion collapse, so the set can be smaller than the array.
            set.add(ObjectConverter.convert(array.get(i), elementType));
         }
      }

      return set;
   }
}
