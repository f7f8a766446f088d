package cc.belrania.lhzj.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name's length the way a byte-counted name field does: an ASCII character counts 1 and
 * any other character (a Chinese one, say) counts 2, so a limit of 36 takes 36 letters or 18
 * Chinese characters. Input beyond the limit is cut off.
 */
public class CustomCoinNameFilter implements InputFilter {

    private final int maxLength;

    public CustomCoinNameFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = weight(dest, 0, dstart) + weight(dest, dend, dest.length());
        int room = maxLength - kept;
        if (room <= 0) return "";
        int i = start;
        while (i < end) {
            int w = source.charAt(i) < 0x80 ? 1 : 2;
            if (w > room) break;
            room -= w;
            i++;
        }
        if (i == end) return null;
        // do not split a surrogate pair
        if (i > start && Character.isHighSurrogate(source.charAt(i - 1))) i--;
        return source.subSequence(start, i);
    }

    private static int weight(CharSequence s, int from, int to) {
        int w = 0;
        for (int i = from; i < to; i++) {
            w += s.charAt(i) < 0x80 ? 1 : 2;
        }
        return w;
    }
}
