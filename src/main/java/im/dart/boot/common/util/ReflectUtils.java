package im.dart.boot.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {
    /**
     * The instance fields of the class and of its superclasses.
     */
    public static List<Field> fetchFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Stops before Object. Subclass fields come first, so a field hiding a superclass field of
        // the same name is met first.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields belong to the class, not to a row's value.
                if (!Modifier.isStatic(field.getModifiers())) fields.add(field);
            }
        }
        return fields;
    }

    public static Object fetchValue(Object obj, Field field) {
        try {
            // Needed to read private fields.
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return whether the value was set: false for a null object, an unknown field or a value of
     * another type
     */
    public static boolean setFieldValue(Object obj, String name, Object value) {
        if (obj == null) return false;
        for (Field field : fetchFields(obj.getClass())) {
            // Only the first field with this name is set.
            if (!field.getName().equals(name)) continue;
            try {
                field.setAccessible(true);
                field.set(obj, value);
                return true;
            } catch (IllegalAccessException | IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }
}
