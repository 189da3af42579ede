/*
 * Null-or-empty tests over loosely typed values; anyEmpty applies isEmptyValue to each argument in
 * turn.
 */
package app.util;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class ValueChecks {

    /**
     * Empty means null; a numeric zero of Integer, Long, Double, Float or BigDecimal; an empty Map
     * or List; a zero-length array of any element type; or a string that is blank after trim.
     * Anything else, such as a Short 0 or an empty Set, is not empty.
     */
    public static boolean isEmptyValue(Object objectValue) {
        if (objectValue == null) {
            return true;
        }
        if (objectValue instanceof Integer && (Integer) objectValue == 0) {
            return true;
        }
        if (objectValue instanceof Long && 0 == (Long) objectValue) {
            return true;
        }
        if (objectValue instanceof Double && 0 == (Double) objectValue) {
            return true;
        }
        if (objectValue instanceof Float && 0 == (Float) objectValue) {
            return true;
        }
        // signum ignores scale, so 0.00 counts as zero just like 0.
        if (objectValue instanceof BigDecimal && ((BigDecimal) objectValue).signum() == 0) {
            return true;
        }

        if (objectValue instanceof Map<?, ?>) {
            Map<?, ?> mapValue = (Map<?, ?>) objectValue;
            return mapValue.isEmpty();
        } else if (objectValue instanceof List<?>) {
            List<?> listValue = (List<?>) objectValue;
            return listValue.isEmpty();
        } else if (objectValue instanceof Object[]) {
            Object[] arrayValue = (Object[]) objectValue;
            return arrayValue.length == 0;
        } else if (objectValue.getClass().isArray()) {
            return Array.getLength(objectValue) == 0;
        } else if (objectValue instanceof String) {
            return ((String) objectValue).trim().length() == 0;
        }
        return false;
    }

    /**
     * True for a null varargs array or for any empty element, so ("a", 0) gives true; with no
     * arguments it returns false.
     */
    public static boolean anyEmpty(Object... objectValues) {
        if (objectValues == null) {
            return true;
        }
        for (Object objectValue : objectValues) {
            if (isEmptyValue(objectValue)) {
                return true;
            }
        }
        return false;
    }
}
