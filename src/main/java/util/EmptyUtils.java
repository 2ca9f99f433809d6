/*
 * Static checks; isNotBlank negates isBlank, so both follow its whitespace rule.
 */
package util;

/**
 * Null and blank checks.
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    /**
     * @return true for null, empty or whitespace-only text
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        // Scans to the first non-whitespace char; Character.isWhitespace does not count a no-break
        // space, so such text is not blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
