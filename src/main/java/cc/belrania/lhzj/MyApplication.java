package cc.belrania.lhzj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import cc.belrania.lhzj.common.NotificationChannels;
import cc.belrania.lhzj.di.component.ApplicationComponent;
import cc.belrania.lhzj.di.component.DaggerApplicationComponent;
import cc.belrania.lhzj.di.moudule.ApplicationModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;

/**
 * The app: it holds the logged-in user id and the current family id (kept in SPUtils under
 * "username" and "familyId" by the login screens), the one-time start flags, and the application
 * component.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    /** true until MainActivity has bound the MQTT service once */
    public static boolean startFlag = true;
    /** true until the camera SDK has been initialised once */
    public static boolean initManniu = true;
    /** app update found by GatewayUpdateActivity (id, version, md5, location, name) */
    public static HashMap<String, String> mHashMap = new HashMap<>();
    /** gateway firmware update found by GatewayUpdateActivity */
    public static HashMap<String, String> mGHashMap = new HashMap<>();

    private ApplicationComponent applicationComponent;
    private long u_id;
    private long familyId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        u_id = SPUtils.getInstance().getLong("username", 0);
        familyId = SPUtils.getInstance().getLong("familyId", 0);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createAllNotificationChannels(this);
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public boolean isAppIsInForeground(Context context) {
        return AppUtils.isAppForeground();
    }

    public long getU_id() {
        return u_id;
    }

    public void setU_id(long u_id) {
        this.u_id = u_id;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }
}
