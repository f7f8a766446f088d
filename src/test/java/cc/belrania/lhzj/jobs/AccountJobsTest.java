/*
 * Drives the whole app through the host from AppTestBase, tapping and typing into views named by
 * their id and calling settle between steps, while the cloud object reports the codes it issued to
 * each account. Tests check the screen on top with assertOn, the last toast or top-screen text,
 * and the tokens stored in SPUtils. Some tests change the test cloud or the schedulers through
 * system properties or RxJavaPlugins and restore them in finally, so that later tests start from
 * the defaults. The helpers at the end pick dots in the gesture view, locate the WebView of the
 * policy screen, and send HTTP requests to the address in the lhzj.api property.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.activity.GuideGesturePasswordActivity;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.PolicyDetailsActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity;
import cc.belrania.lhzj.ui.activity.register.RegisterActivity;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;
import cc.belrania.lhzj.ui.fragment.person.about.AboutLoheActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.ui.fragment.person.set.SetActivity;
import cc.belrania.lhzj.utils.Md5Utils;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The account and the personal centre: codes, passwords, gestures, the profile, settings, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    // ---- log in with a code, reset and change the password

    @Test
    public void logInWithACodeAfterAskingForItAgain() throws Exception {
        registered("13800000101");
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now returns this TestScheduler, so the resend
        // countdown advances only when the test moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            host.tap("codeLogin");
            host.settle(500);
            host.type("username", "13800000101");
            host.tap("next");
            host.settle(1500);
            assertOn(VerificatActivity.class);
            // The resend link stays hidden while the countdown runs.
            assertEquals(View.GONE, host.find("getYanzhen").getVisibility());
            // The first code is kept so the test can tell that the second request produced a new
            // one.
            String first = cloud.captcha("13800000101");
            // Virtual time only moves here; the test relies on 60 seconds being enough to finish
            // the countdown.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            host.settle(300);
            // the countdown is over: the link asks for another code, and the screen waits for it
            TextView tip = (TextView) host.find("yanzhenTip");
            ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
            host.settle(1500);
            assertOn(VerificatActivity.class);
            assertNotEquals(first, cloud.captcha("13800000101"));
        } finally {
            // Restores the default schedulers even when an assertion fails, so other tests do not
            // keep the frozen clock.
            RxJavaPlugins.reset();
        }
        // The screen moves on as soon as the code is typed; no button is tapped.
        host.type("et_code", cloud.captcha("13800000101"));
        host.settle(2500);
        assertOn(MainActivity.class);
        assertFalse(SPUtils.getInstance().getString("accessToken").isEmpty());
    }

    @Test
    public void codesAndAccountsTheServerRefuses() throws Exception {
        registered("13800000102");
        // a code login for an account nobody registered
        host.tap("codeLogin");
        host.settle(500);
        // An account the cloud has never registered is refused before a code is sent, and the
        // login stays on the same screen.
        host.type("username", "13800000199");
        host.tap("next");
        host.settle(1500);
        assertEquals("该用户尚未注册", host.toast());
        // neither a mobile number nor an e-mail address
        host.type("username", "abc");
        host.tap("next");
        host.settle(300);
        // The code-login entry opens RegisterActivity, and an input that is neither a mobile
        // number nor an e-mail address keeps it on top.
        assertOn(RegisterActivity.class);
        // a wrong code: its message, and the field is empty for the next try
        host.type("username", "13800000102");
        host.tap("next");
        host.settle(1500);
        // Picks a code that is certain to be wrong: if the real code is "000000" the test types
        // "111111", otherwise "000000".
        host.type("et_code", "000000".equals(cloud.captcha("13800000102")) ? "111111" : "000000");
        host.settle(1500);
        assertOn(VerificatActivity.class);
        assertEquals("验证码错误或已过期", host.toast());
        assertEquals("", ((TextView) host.find("et_code")).getText().toString());
        // Two backs leave the code screen and the code-login screen, so the register link on the
        // login screen can be tapped.
        host.tap("back");
        host.settle(300);
        host.tap("back");
        host.settle(300);
        // registering an account that exists offers to go back to the login
        host.tap("register");
        host.settle(500);
        host.type("username", "13800000102");
        host.tap("next");
        host.settle(1500);
        // The notice is in a dialog, so it is looked up in the text of the top screen, and its OK
        // button returns to the login.
        assertTrue(host.describeTop().contains("该账号已注册"));
        host.tap("btn_ok");
        host.settle(500);
        assertOn(LoginActivity.class);
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        registered("13800000103");
        host.tap("forgetPwd");
        host.settle(500);
        host.type("username", "13800000103");
        host.tap("next");
        host.settle(1500);
        // A correct code on the forgotten-password path leads to the set-password screen instead
        // of logging in.
        host.type("et_code", cloud.captcha("13800000103"));
        host.settle(1500);
        assertOn(SetPwdActivity.class);
        host.type("pwd", "new12345");
        host.type("pwd2", "new12345");
        host.tap("done");
        host.settle(2500);
        // Saving the new password also logs the user in.
        assertOn(MainActivity.class);
        // the new password is the account's now
        assertTrue(call("pwdLogin", "\"account\":\"13800000103\",\"password\":\"" + Md5Utils.stringMD5("new12345") + "\"")
                .contains("\"errorCode\":0"));
    }

    @Test
    public void theRulesOfTheCodeAndOfANewPassword() throws Exception {
        openApp();
        host.tap("register");
        host.settle(500);
        host.type("username", "13800000104");
        host.tap("next");
        host.settle(1500);
        // a wrong code is refused on the code screen
        host.type("et_code", "000000".equals(cloud.captcha("13800000104")) ? "111111" : "000000");
        host.settle(1500);
        assertOn(VerificatActivity.class);
        // On the registration path the wrong-code message appears in the codeError view, and the
        // field below is then filled with the right code.
        assertEquals("验证码错误或已过期", ((TextView) host.find("codeError")).getText().toString());
        host.type("et_code", cloud.captcha("13800000104"));
        host.settle(1500);
        assertOn(SetPwdActivity.class);
        // Each case reads errorTip after tapping done: an empty first field, an empty second
        // field, letters only, two different passwords, and a five-character password, each with
        // its own message.
        assertEquals("请输入密码", newPassword("", ""));
        assertEquals("请再次输入密码", newPassword("abc12345", ""));
        assertEquals("密码须为6-20位字母和数字组合", newPassword("abcdefgh", "abcdefgh"));
        assertEquals("两次输入的密码不一致", newPassword("abc12345", "abc12346"));
        assertEquals("密码须为6-20位字母和数字组合", newPassword("ab123", "ab123"));
        assertOn(SetPwdActivity.class);
    }

    @Test
    public void changeThePasswordWithACode() throws Exception {
        openApp();
        register("13800000105", "abc12345");
        toPersonDetails();
        // Changing the password starts on the code screen for the logged-in account; no account is
        // typed.
        host.tap("editpass");
        host.settle(1500);
        assertOn(VerificatActivity.class);
        host.type("et_code", cloud.captcha("13800000105"));
        host.settle(1500);
        host.type("pwd", "xyz98765");
        host.type("pwd2", "xyz98765");
        host.tap("done");
        host.settle(2000);
        // changed: every session ends, the user logs in again with the new password
        assertOn(LoginActivity.class);
        // After the change the stored access token is empty and the old password no longer
        // matters; the login below uses the new one.
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
        host.type("username", "13800000105");
        host.type("password", "xyz98765");
        host.tap("login");
        host.settle(2500);
        assertOn(MainActivity.class);
    }

    // ---- dial codes and the documents

    @Test
    public void pickACountryDialCode() throws Exception {
        openApp();
        host.tap("area");
        host.settle(1500);
        // Entry 1 of the list of common regions is expected to be the +852 one, and the area field
        // shows the name followed by the dial code.
        host.tap("hotList", 1);
        host.settle(300);
        assertOn(LoginActivity.class);
        assertEquals("中国香港+852", ((TextView) host.find("area")).getText().toString());
        // the full list, searched by name
        host.tap("area");
        host.settle(1500);
        // Filtering by name leaves the wanted entry first, so position 0 of lv_list is tapped.
        host.type("areaname", "美");
        host.tap("lv_list", 0);
        host.settle(300);
        assertEquals("美国+1", ((TextView) host.find("area")).getText().toString());
    }

    @Test
    public void readTheUserAgreementAndThePrivacyPolicy() throws Exception {
        openApp();
        host.tap("agreement");
        host.settle(500);
        assertOn(PolicyDetailsActivity.class);
        assertTrue(host.describeTop().contains("用户协议"));
        // shownPage gives the url the WebView loaded last; fetching it checks the page itself, not
        // only the screen title.
        assertTrue(fetch(shownPage()).contains("<h1>用户协议</h1>"));
        host.back();
        host.settle(300);
        host.tap("privacy");
        host.settle(500);
        assertTrue(fetch(shownPage()).contains("<h1>隐私政策</h1>"));
    }

    // ---- the gesture password

    @Test
    public void setUpAGesturePasswordAndUnlockTheAppWithIt() throws Exception {
        openApp();
        register("13800000106", "abc12345");
        toPersonDetails();
        // The gesture switch asks for the login password first, on PwdCheckActivity.
        host.tap("switchOne");
        host.settle(300);
        assertOn(PwdCheckActivity.class);
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(1500);
        assertOn(GuideGesturePasswordActivity.class);
        // The pattern is drawn twice, to set it and to confirm it; dots 0, 1, 2, 5, 8 are the top
        // row and then down the right column.
        draw(0, 1, 2, 5, 8);
        host.settle(500);
        draw(0, 1, 2, 5, 8);
        host.settle(500);
        assertOn(PersondetailsAvtivity.class);
        assertTrue(((android.widget.Switch) host.find("switchOne")).isChecked());

        // back from the background: the lock, then the same screen
        host.background();
        host.foreground();
        host.settle(500);
        assertOn(UnlockGesturePasswordActivity.class);
        draw(0, 1, 2, 5, 8);
        host.settle(500);
        assertOn(PersondetailsAvtivity.class);

        // at the start: a wrong pattern is refused, the right one opens the main screen
        reopenApp();
        assertOn(UnlockGesturePasswordActivity.class);
        // The unlock screen shows the account with its middle four digits masked.
        assertTrue(host.describeTop().contains("138****0106"));
        // A four-dot pattern that differs from the saved one is refused with a redraw message.
        draw(0, 3, 6, 7);
        host.settle(300);
        assertTrue(host.describeTop().contains("密码错误，请重新绘制"));
        draw(0, 1, 2, 5, 8);
        host.settle(1500);
        assertOn(MainActivity.class);
    }

    @Test
    public void theLoginPasswordAndThePatternAreChecked() throws Exception {
        openApp();
        register("13800000107", "abc12345");
        toPersonDetails();
        host.tap("switchOne");
        host.settle(300);
        // Tapping done with an empty field gives a toast and stays on the password check.
        host.tap("done");
        host.settle(300);
        assertEquals("请输入密码", host.toast());
        host.type("password", "abc00000");
        host.tap("done");
        host.settle(1500);
        assertOn(PwdCheckActivity.class);
        assertEquals("密码错误", host.toast());
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(1500);
        // Three dots are too few, and the tip asks for at least four.
        draw(0, 1, 2);
        host.settle(100);
        assertEquals("至少连接4个点，请重新绘制", ((TextView) host.find("tip")).getText().toString());
        // A valid first pattern; the next one differs in its last dot, so the confirmation fails.
        draw(0, 1, 2, 5);
        host.settle(500);
        draw(0, 1, 2, 4);
        host.settle(100);
        assertEquals("与上次绘制不一致，请重新绘制", ((TextView) host.find("tip")).getText().toString());
        assertOn(GuideGesturePasswordActivity.class);
        // The flag is not "true", since the pattern was never confirmed.
        assertNotEquals("true", new UserDao(RuntimeEnvironment.getApplication()).selectIsgesturepdbyU_id());
    }

    @Test
    public void forgetTheGesturePasswordAndBeLoggedOut() throws Exception {
        openApp();
        register("13800000108", "abc12345");
        // Writes the flag and a pattern straight into the database, so the next start shows the
        // unlock screen without drawing anything.
        new UserDao(RuntimeEnvironment.getApplication()).updateUserInfoGuidePwd("true", "01258");
        reopenApp();
        assertOn(UnlockGesturePasswordActivity.class);
        // The logout link on the unlock screen ends the session and clears the token.
        host.tap("loginOut");
        host.settle(1500);
        assertOn(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
    }

    // ---- the profile

    @Test
    public void changeTheAvatarFromAPicture() throws Exception {
        openApp();
        register("13800000109", "abc12345");
        toPersonDetails();
        // A 200 by 200 PNG of one colour, written to the temporary folder, is handed to the picker
        // stub so the photo option returns it.
        File picture = new File(folder.getRoot(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.pickPicture(picture);
        host.tap("touxiang");
        host.tap("btn_photo");
        host.settle(500);
        host.tap("tv_ok");
        host.settle(2000);
        assertOn(PersondetailsAvtivity.class);
        String portrait = new UserDao(RuntimeEnvironment.getApplication()).selUser().getPortrait();
        // The stored portrait is a path relative to the API address, which the next line fetches
        // to check that the upload exists.
        assertTrue(portrait, portrait.startsWith("files/"));
        assertTrue(fetch(System.getProperty("lhzj.api") + portrait).length() > 0);
    }

    @Test
    public void changeTheNicknameAndSeeItInTheProfile() throws Exception {
        openApp();
        register("13800000110", "abc12345");
        toPersonDetails();
        host.tap("nickname");
        host.settle(500);
        // A nickname of spaces only counts as empty.
        host.type("nicheng", "  ");
        host.tap("rightText");
        host.settle(300);
        assertEquals("昵称不能为空", host.toast());
        host.type("nicheng", "小明");
        host.tap("rightText");
        host.settle(1500);
        assertOn(PersondetailsAvtivity.class);
        assertEquals("小明", ((TextView) host.find("nick")).getText().toString());
        // the profile comes back from the server after a new start
        new UserDao(RuntimeEnvironment.getApplication()).upDateUserInfo("旧名", "", MyApplication.getInstance().getU_id(), 1);
        reopenApp();
        host.tap("tab_four");
        host.settle(1500);
        assertEquals("小明", ((TextView) host.find("nick")).getText().toString());
        User user = new UserDao(RuntimeEnvironment.getApplication()).selUser();
        assertEquals("小明", user.getNickName());
    }

    // ---- settings, about, messages

    @Test
    public void voiceAndVibrationSwitchesAndClearingTheCache() throws Exception {
        openApp();
        register("13800000111", "abc12345");
        // A 200 KB file in the cache folder ensures the cache size shown is not "0 K" before it is
        // cleared.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp");
        try (OutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[200 * 1024]);
        }
        host.tap("tab_four");
        host.settle(500);
        host.tap("set");
        host.settle(500);
        assertOn(SetActivity.class);
        assertNotEquals("0 K", ((TextView) host.find("cache")).getText().toString());
        // Each tap flips the stored flag: both flags read true after one tap each, and voice reads
        // false after a second tap.
        host.tap("voice");
        host.settle(50);
        host.tap("vibration");
        host.settle(50);
        assertTrue(SPUtils.getInstance().getBoolean("isVoice"));
        assertTrue(SPUtils.getInstance().getBoolean("isVibration"));
        host.tap("voice");
        host.settle(50);
        assertFalse(SPUtils.getInstance().getBoolean("isVoice"));
        host.tap("clearCache");
        host.settle(100);
        // android:button1 is the positive button of the confirmation dialog.
        host.tap("android:button1");
        host.settle(300);
        assertFalse(cached.exists());
        assertEquals("0 K", ((TextView) host.find("cache")).getText().toString());
    }

    @Test
    public void aboutTheAppAndCheckForAnUpdate() throws Exception {
        openApp();
        register("13800000112", "abc12345");
        host.tap("tab_four");
        host.settle(500);
        host.tap("about");
        host.settle(500);
        assertOn(AboutLoheActivity.class);
        assertTrue(host.describeTop().contains("当前版本 1.0"));
        host.tap("checkVersion");
        host.settle(1500);
        assertOn(GatewayUpdateActivity.class);
        // With the default cloud there is no newer release than 1.0, so the update button stays
        // hidden.
        assertEquals(View.GONE, host.find("update").getVisibility());
        // This property makes the cloud report release 1.1; it is cleared in finally so that other
        // tests see no update.
        System.setProperty("lhzj.cloud.appRelease", "2 1.1");
        try {
            host.tap("checkVersion");
            host.settle(1500);
        } finally {
            System.clearProperty("lhzj.cloud.appRelease");
        }
        assertEquals("发现新版本 1.1", ((TextView) host.find("newVersion")).getText().toString());
        assertEquals(View.VISIBLE, host.find("update").getVisibility());
        // the phone's download manager fetches the release; the app asks to be let install it, then opens the installer
        host.tap("update");
        // until waits for the download-complete notice instead of a fixed settle.
        until("the download", () -> host.describeTop().contains("新版本已下载完成"));
        host.tap("android:button1");
        host.settle(500);
        // host.opened gives the last intent the app started, here the installer for the downloaded
        // package.
        assertEquals("application/vnd.android.package-archive", host.opened().getType());
        assertTrue(host.opened().getData().toString().endsWith("/lhzj-1.1.apk"));
    }

    @Test
    public void theMessageCentre() throws Exception {
        openApp();
        register("13800000113", "abc12345");
        host.tap("tab_four");
        host.settle(500);
        host.tap("message");
        host.settle(1500);
        assertOn(AlarmMessageActivity.class);
        // a new account's families have no alarms: the list has come to its end
        String screen = host.describeTop();
        // The list must show its end marker and no loading marker, which means the empty result
        // was received and handled.
        assertTrue(screen, screen.contains("消息中心") && screen.contains("没有更多了") && !screen.contains("加载中"));
    }

    // ---- logging out, by hand and by the server

    @Test
    public void logOut() throws Exception {
        openApp();
        register("13800000114", "abc12345");
        toPersonDetails();
        host.tap("quit");
        host.tap("loginOut");
        host.settle(1500);
        assertOn(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
        reopenApp();
        assertOn(LoginActivity.class);
    }

    @Test
    public void anExpiredRefreshTokenSendsToTheLoginScreen() throws Exception {
        openApp();
        // Two-second token lifetimes apply only to the tokens issued during register; they are
        // cleared before any other request.
        System.setProperty("lhzj.cloud.tokenSeconds", "2");
        System.setProperty("lhzj.cloud.refreshSeconds", "2");
        try {
            register("13800000115", "abc12345");
        } finally {
            System.clearProperty("lhzj.cloud.tokenSeconds");
            System.clearProperty("lhzj.cloud.refreshSeconds");
        }
        // After two seconds both tokens have expired, so opening the profile makes a request that
        // cannot be refreshed and goes back to the login.
        host.settle(2000);
        host.tap("tab_four");
        host.settle(300);
        host.tap("head");
        host.settle(2000);
        assertOn(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("refreshToken"));
    }

    @Test
    public void signingInOnAnotherPhoneSendsToTheLoginScreen() throws Exception {
        openApp();
        register("13800000116", "abc12345");
        // Logging in to the same account from outside the app forces the app's session to end.
        assertTrue(call("pwdLogin", "\"account\":\"13800000116\",\"password\":\"" + Md5Utils.stringMD5("abc12345") + "\"")
                .contains("\"errorCode\":0"));
        // the push of the forced log-out shows its notice, and again on the return from the background
        untilShown("账号已在其他设备登录，请重新登录");
        host.tap("android:button1");
        host.settle(300);
        host.background();
        host.foreground();
        // The notice comes back after a return from the background, so it is shown again on each
        // return until the session is handled.
        untilShown("账号已在其他设备登录，请重新登录");
        host.tap("android:button1");
        host.settle(300);
        host.tap("tab_four");
        host.settle(300);
        host.tap("head");
        host.settle(2000);
        assertOn(LoginActivity.class);
        assertEquals("账号已在其他设备登录，请重新登录", host.toast());
        // After the user is sent to the login, the stored forced-logout flag is false again.
        assertFalse(SPUtils.getInstance().getBoolean("accountLoginout"));
    }

    // ---- helpers

    /** An account registered and the login screen open again (no token stored). */
    private void registered(String account) throws Exception {
        openApp();
        register(account, "abc12345");
        // Without the access token, the restart opens the login screen instead of the main screen.
        SPUtils.getInstance().remove("accessToken");
        reopenApp();
        assertOn(LoginActivity.class);
    }

    private void toPersonDetails() {
        host.tap("tab_four");
        host.settle(500);
        host.tap("head");
        host.settle(1000);
        assertOn(PersondetailsAvtivity.class);
    }

    /** Fills the set-password screen, taps done, and answers the error shown. */
    private String newPassword(String pwd, String pwd2) {
        host.type("pwd", pwd);
        host.type("pwd2", pwd2);
        host.tap("done");
        host.settle(100);
        // settle(100) gives the screen time to show the message for the input just tapped.
        return ((TextView) host.find("errorTip")).getText().toString();
    }

    /** Draws through the dots (row * 3 + column) of the pattern on screen. */
    private void draw(int... dots) {
        View view = host.find("lockPatter");
        // Takes the side of one cell as a third of the smaller inner side and centres the 3 by 3
        // grid: a 900 by 1200 view without padding gives a size of 300, a left edge of 0 and a top
        // edge of 150.
        float size = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        float left = view.getPaddingLeft() + (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - 3 * size) / 2f;
        float top = view.getPaddingTop() + (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() - 3 * size) / 2f;
        float[] xy = new float[dots.length * 2];
        for (int i = 0; i < dots.length; i++) {
            // Dot 5 is row 1, column 2, so with the numbers above it sits at x = (2 + 0.5) * 300 =
            // 750 and y = 150 + (1 + 0.5) * 300 = 600.
            xy[2 * i] = left + (dots[i] % 3 + 0.5f) * size;
            xy[2 * i + 1] = top + (dots[i] / 3 + 0.5f) * size;
        }
        // One drag through every centre in the given order, so the pattern is the order of the
        // dots.
        host.drag("lockPatter", xy);
    }

    private String shownPage() {
        WebView web = findWeb(host.find("article_detail_web_view"));
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Searches depth-first and returns the first WebView found, or null if there is none below
     * view.
     */
    private static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView web = findWeb(group.getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Reads the whole body as UTF-8; HttpURLConnection throws on an error status, which fails
        // the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A call of the cloud API as another phone makes it (JSON fields). */
    private static String call(String name, String fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("lhzj.api") + "api/" + name).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            // The fields are given without braces and appended after appCode and endType to make
            // one JSON object; the answer is returned whether or not it reports an error.
            out.write(("{\"appCode\":\"YOUR_APP_CODE\",\"endType\":\"0\"," + fields + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
