/*
 * Covers registering, password login and reopening with a stored token, driving the app through
 * openApp, register, reopenApp, assertOn and host from AppTestBase. Each test registers a
 * different phone number.
 */
package cc.belrania.lhzj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: register, log in, and open the app with a stored token. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest extends AppTestBase {

    @Test
    public void registerWithCodeAndPasswordLandsOnTheMainTabs() throws Exception {
        openApp();
        assertOn(LoginActivity.class);
        register("13800000001", "abc12345");

        assertOn(MainActivity.class);
        assertFalse(SPUtils.getInstance().getString("accessToken").isEmpty());
        // Runs the main thread for 3000 ms of real time so the background sync can finish before
        // the database is read.
        host.settle(3000);
        // the background sync brought the new account's default family into the local database
        assertEquals(1, new FamilyInfoDao(RuntimeEnvironment.getApplication())
                .selFamilyInfos(MyApplication.getInstance().getU_id()).size());
        host.tap("tab_four");
        host.settle(500);
        assertTrue(host.describeTop().contains("13800000001"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        openApp();
        register("13800000002", "abc12345");
        // Without the stored token, the reopened app stops at LoginActivity.
        SPUtils.getInstance().remove("accessToken");
        reopenApp();
        assertOn(LoginActivity.class);

        host.type("username", "13800000002");
        host.type("password", "wrong123");
        host.tap("login");
        // After a wrong password, LoginActivity stays on top.
        host.settle(1500);
        assertOn(LoginActivity.class);

        host.type("password", "abc12345");
        host.tap("login");
        host.settle(2500);
        assertOn(MainActivity.class);
    }

    @Test
    public void aStoredTokenOpensTheMainScreen() throws Exception {
        openApp();
        register("13800000003", "abc12345");
        // The token saved at registration is still stored, so reopening goes straight to
        // MainActivity.
        reopenApp();
        assertOn(MainActivity.class);
    }
}
