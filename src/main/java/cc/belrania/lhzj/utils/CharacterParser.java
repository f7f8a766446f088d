package cc.belrania.lhzj.utils;

import java.nio.charset.Charset;

/**
 * Spells Chinese text by the first pinyin letter of each character, for sorting and the letter
 * index. The common characters (GB2312 level 1, 0xB0A1 to 0xD7F9) are stored in pinyin order, so
 * the letter follows from the code range a character falls in. Other characters, Latin letters
 * and digits included, are kept as they are.
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial letter below, and the end of level 1 last. */
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * "中国" gives "zg", "LG空调" gives "LGkt"; a character outside level 1 stays unchanged.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) return "";
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            sb.append(c < 0x80 ? c : convert(c));
        }
        return sb.toString();
    }

    private char convert(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) return c;
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
