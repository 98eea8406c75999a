package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase Realtime Database snapshot: a key and its node. getValue(Class) fills a
 * class's public fields by their PropertyName or field name, numbers converted to the field's type;
 * keys without a field are ignored.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(GenericTypeIndicator<T> type) {
        // Casts without converting, so nested maps stay maps; the real snapshot converts to the
        // indicated type.
        return (T) value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // A list node gives no children here; the real snapshot gives its elements, keyed by
        // index.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map)) return (T) convert(value, type);
        try {
            T object = type.getConstructor().newInstance();
            // Uses public fields only; the real mapper also uses getters and setters.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                PropertyName name = field.getAnnotation(PropertyName.class);
                Object fieldValue = ((Map<?, ?>) value).get(name != null ? name.value() : field.getName());
                if (fieldValue != null) field.set(object, convert(fieldValue, field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map " + key + " to " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == Long.class || type == long.class) return n.longValue();
        if (type == Double.class || type == double.class) return n.doubleValue();
        if (type == Integer.class || type == int.class) return n.intValue();
        if (type == Float.class || type == float.class) return n.floatValue();
        return value;
    }
}
