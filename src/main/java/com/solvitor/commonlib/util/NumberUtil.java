/*
 * Null-tolerant emptiness test: a null collection counts as empty.
 */
package com.solvitor.commonlib.util;

import java.util.Collection;

public class NumberUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
