package co.belvino.os.util;

/**
 * String checks for attribute values read from the business and store settings.
 */
public class StringUtil {

    /**
     * Only "true", in any letter case and with surrounding blanks ignored, is true; null, empty and
     * every other value are false.
     */
    public static boolean isStringValueTrue(String s) {
        return s != null && "true".equalsIgnoreCase(s.trim());
    }

    /**
     * Only null and "" are empty; a string of blanks such as " " is not.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean notEmpty(String s) {
        return !isEmpty(s);
    }
}
