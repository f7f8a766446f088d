/*
 * Stand-in for the sound-wave Wi-Fi set-up encoder of the camera vendor: a small own code, not the
 * vendor's. A payload is a string of 23 symbols ("0"-"9", "a"-"m"), one tone each: the text's UTF-8
 * bytes as hex digits between marker symbols; "g" ssid "h" password "i" for Wi-Fi, "j" text "i"
 * for the user and domain. decode is the camera's side.
 */
package voice.encoder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class DataEncoder {
    static final String SYMBOLS = "0123456789abcdefghijklm";

    public static String encodeSSIDWiFi(String ssid, String password) {
        return "g" + hex(ssid) + "h" + hex(password) + "i";
    }

    public static String encodeManniuString(String text) {
        return "j" + hex(text) + "i";
    }

    /** {"wifi", ssid, password} or {"user", text}; null for anything else. */
    public static String[] decode(String code) {
        if (code == null || code.length() < 2 || !code.endsWith("i")) return null;
        String body = code.substring(1, code.length() - 1);
        if (code.charAt(0) == 'g' && body.indexOf('h') >= 0) {
            int h = body.indexOf('h');
            return new String[]{"wifi", text(body.substring(0, h)), text(body.substring(h + 1))};
        }
        return code.charAt(0) == 'j' ? new String[]{"user", text(body)} : null;
    }

    private static String hex(String text) {
        StringBuilder b = new StringBuilder();
        for (byte x : (text == null ? "" : text).getBytes(StandardCharsets.UTF_8)) {
            b.append(SYMBOLS.charAt((x >> 4) & 15)).append(SYMBOLS.charAt(x & 15));
        }
        return b.toString();
    }

    private static String text(String hex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            out.write(Character.digit(hex.charAt(i), 16) << 4 | Character.digit(hex.charAt(i + 1), 16));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
