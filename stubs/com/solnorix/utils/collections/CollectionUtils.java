/* Stand-in for the host's collection helper: see the class comment. */
package com.solnorix.utils.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for the host's collection helper: emptiness checks (null counts as empty) and counting. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Number of elements left in the iterator; the iterator is used up. */
    public static int count(Iterator<?> iterator) {
        int count = 0;
        if (iterator != null) {
            while (iterator.hasNext()) {
                iterator.next();
                count++;
            }
        }
        return count;
    }
}
