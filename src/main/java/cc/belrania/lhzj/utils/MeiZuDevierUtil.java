package cc.belrania.lhzj.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The float window (overlay) permission on Meizu phones: Flyme keeps it as an app op and grants
 * it on its security app's page of this app.
 */
public class MeiZuDevierUtil {

    public static boolean checkFloatWindowPermission(Context context) {
        return MIDevierUtil.checkOp(context, MIDevierUtil.OP_SYSTEM_ALERT_WINDOW);
    }

    /**
     * Opens Flyme's permission page of this app; where it is missing, the system's overlay
     * settings or, before Android 6, the app's details page.
     */
    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        if (!MIDevierUtil.start(context, intent)) {
            MIDevierUtil.start(context, MIDevierUtil.fallbackIntent(context));
        }
    }
}
