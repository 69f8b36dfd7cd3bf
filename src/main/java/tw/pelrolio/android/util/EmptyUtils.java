/*
 * Decides emptiness by runtime type: text is trimmed first, so blank text counts as empty; any
 * other type, primitive arrays included, is never empty.
 */
package tw.pelrolio.android.util;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具: null, blank text, empty collections, maps and arrays count as empty.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // trim() removes every character up to U+0020, so "  \n" counts as empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }
}
