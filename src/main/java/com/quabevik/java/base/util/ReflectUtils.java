package com.quabevik.java.base.util;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name, private ones and those of superclasses included.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * @return the value of the field fieldName of target
     */
    public static Object getFieldValue(Object target, String fieldName) {
        try {
            return findField(target.getClass(), fieldName).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the field fieldName of target to value.
     */
    public static void setFieldValue(String fieldName, Object value, Object target) {
        try {
            findField(target.getClass(), fieldName).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + clazz.getName());
    }
}
