/*
 * Decides whether a value counts as empty by checking null first, then each supported kind by its
 * type; any other object is never empty.
 */
package im.dart.boot.common.util;

import java.lang.reflect.Array;
import java.util.Map;

public class Checker {
    /**
     * Null, an empty string, an Iterable with no element, an empty map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Iterable) return !((Iterable<?>) obj).iterator().hasNext();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        // Other objects are never empty, so isEmpty(0) is false; so is isEmpty(" "), whose length
        // is 1.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isStringType(Object obj) {
        return obj instanceof CharSequence;
    }
}
