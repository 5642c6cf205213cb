/*
 * Null-tolerant conversions: to copies any Iterable into a new ArrayList and gives an empty list
 * for null, while toStr keeps null as null.
 */
package im.dart.boot.common.util;

import java.util.ArrayList;
import java.util.List;

public class Convert {
    public static <E> List<E> to(Iterable<E> items) {
        List<E> list = new ArrayList<>();
        if (items != null) items.forEach(list::add);
        return list;
    }

    public static String toStr(Object obj) {
        return obj == null ? null : obj.toString();
    }
}
