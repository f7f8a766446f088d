package cc.belrania.lhzj.ui.custom;

import java.util.List;

/**
 * The stored form of a gesture pattern (UserDao gesturepassword).
 */
public class LockPatternUtils {

    /**
     * One digit per dot in drawing order, the dot's index row * 3 + column: an L down the left side
     * and along the bottom gives "03678".
     */
    public static String patternString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getRow() * 3 + cell.getColumn());
        }
        return sb.toString();
    }
}
