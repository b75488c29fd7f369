// Stand-in for Firebase Realtime Database's CustomClassMapper (minified qd.a_2): plain values are
// Long, Double, Boolean, String, HashMap and ArrayList; a class maps to and from its public fields.
package qd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class a_2 {
    /** convertToCustomClass: the value as the given class, a class's public fields filled from a map. */
    public static <T> T b(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    /** convertToPlainJavaTypes (also reads org.json trees). */
    public static Object f(Object value) {
        if (value == null || value == JSONObject.NULL || value instanceof String || value instanceof Boolean) {
            return value == JSONObject.NULL ? null : value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // A Double or Float with no fraction becomes a Long here, as in Firebase (3.0 gives
            // 3L, 2.5 stays 2.5), but an Integer also becomes a Long here, where Firebase leaves
            // Integer and Long values as they are.
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            if (value instanceof JSONObject) {
                for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    put(map, key, ((JSONObject) value).get(key));
                }
            } else if (value instanceof JSONArray) {
                ArrayList<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    list.add(f(((JSONArray) value).get(i)));
                }
                return list;
            } else if (value instanceof Collection) {
                ArrayList<Object> list = new ArrayList<>();
                for (Object item : (Collection<?>) value) {
                    list.add(f(item));
                }
                return list;
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    put(map, (String) entry.getKey(), entry.getValue());
                }
            } else {
                // Arrays and enums come out as empty maps here, since they have no public instance
                // fields, where Firebase refuses arrays and writes an enum as its name.
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        put(map, field.getName(), field.get(value));
                    }
                }
            }
        } catch (Exception e) {
            throw new hd.b_2("Cannot convert " + value.getClass().getName() + ": " + e);
        }
        return map;
    }

    private static void put(HashMap<String, Object> map, String key, Object value) {
        value = f(value);
        if (value != null) {
            map.put(key, value);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            // A value outside the int range wraps here, where Firebase throws.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        if (!(value instanceof Map) || type.isInstance(value)) {
            return type.isPrimitive() ? value : type.cast(value);
        }
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object fieldValue = ((Map<?, ?>) value).get(field.getName());
                if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                    field.set(object, convert(fieldValue, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new hd.b_2("Cannot make a " + type.getName() + ": " + e);
        }
    }
}
