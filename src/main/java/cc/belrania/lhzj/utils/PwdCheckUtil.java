package cc.belrania.lhzj.utils;

/**
 * Password rules of the input screens: an account password mixes letters and digits, a lock
 * password is digits only.
 */
public class PwdCheckUtil {

    /**
     * True when the text holds only letters and digits and has at least one of each.
     */
    public static boolean isContainAll(String str) {
        if (str == null) return false;
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                return false;
            }
        }
        return hasLetter && hasDigit;
    }

    /**
     * True when the text is not empty and holds only the digits 0 to 9.
     */
    public static boolean isDigit(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
