package cc.belrania.lhzj.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A toast shown at a given place on the screen, e.g. by the button that started the action.
 */
public class ToastUtil {

    /** location is a view's position from View.getLocationOnScreen. */
    public static void showLockRemote(Context context, String text, int[] location) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.START, location[0], location[1]);
        toast.show();
    }
}
