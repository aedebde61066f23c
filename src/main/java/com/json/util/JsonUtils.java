package com.json.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Turns a plain data object into a JSON object string and back, field by field. Strings,
 * primitives, their boxes and nested plain objects are written under their field names; static
 * and transient fields are skipped and a null field is left out, so it reads back as null.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Returns the JSON text of the object's fields, or null for a null object.
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return toJsonObject(object).toString();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot write " + object.getClass().getName(), e);
        }
    }

    /**
     * Builds a new instance of type (through its no-argument constructor) and fills the fields
     * named in the JSON text. Returns null for null text.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return fromJsonObject(new JSONObject(json), type);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + type.getName(), e);
        }
    }

    private static JSONObject toJsonObject(Object object) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skipped(field) || json.has(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(object);
                if (value == null) {
                    continue;
                }
                if (isSimple(field.getType()) || value instanceof String) {
                    json.put(field.getName(), value instanceof Character ? value.toString() : value);
                } else {
                    json.put(field.getName(), toJsonObject(value));
                }
            }
        }
        return json;
    }

    private static <T> T fromJsonObject(JSONObject json, Class<T> type) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        T object = constructor.newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skipped(field) || !json.has(field.getName()) || json.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(object, readValue(json, field.getName(), field.getType()));
            }
        }
        return object;
    }

    private static Object readValue(JSONObject json, String name, Class<?> type) throws Exception {
        if (type == String.class) {
            return json.getString(name);
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == short.class || type == Short.class) {
            return (short) json.getInt(name);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) json.getInt(name);
        } else if (type == char.class || type == Character.class) {
            String s = json.getString(name);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        return fromJsonObject(json.getJSONObject(name), type);
    }

    private static boolean skipped(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic();
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class || type == String.class;
    }
}
