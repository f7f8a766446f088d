package cc.belrania.lhzj.utils;

import cc.belrania.lhzj.bean.AreaCode;

import java.util.Comparator;

/**
 * Orders area codes by their index letter (AreaCode.getQuanpin): A to Z first, anything else
 * (a digit, "#", a character with no letter, or none) after them.
 */
public class PinyinQComparator implements Comparator<AreaCode> {

    @Override
    public int compare(AreaCode o1, AreaCode o2) {
        String a = key(o1.getQuanpin());
        String b = key(o2.getQuanpin());
        return a.compareTo(b);
    }

    /** Letters sort as themselves; all other keys share "~", which sorts after "Z". */
    private static String key(String letter) {
        if (letter != null && letter.length() == 1 && letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z') {
            return letter;
        }
        return "~";
    }
}
