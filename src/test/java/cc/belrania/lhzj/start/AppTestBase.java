package cc.belrania.lhzj.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.dao.DaoTestBase;
import cc.belrania.lhzj.ui.activity.SplashActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A job test: the app from its launcher, against the stand-ins on this machine, driven by AppHost. */
public abstract class AppTestBase extends DaoTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected standin.CloudServer cloud;
    protected AppHost host;

    @Before
    public void startHosts() {
        cloud = Hosts.startCloud();
        host = new AppHost(folder.getRoot());
    }

    @After
    public void stopHosts() {
        host.close();
        Hosts.stopCloud();
    }

    /** Opens the app as a user does, past the splash screen. */
    protected void openApp() throws Exception {
        host.launch(SplashActivity.class);
        host.settle(2500);
    }

    /** Closes the app and opens it again, as after a restart. */
    protected void reopenApp() throws Exception {
        host.close();
        host = new AppHost(folder.getRoot());
        openApp();
    }

    protected void assertOn(Class<?> screen) {
        assertEquals(screen, host.activity() == null ? null : host.activity().getClass());
    }

    /** Registers an account from the login screen: the code, then the password; lands on the main screen. */
    protected void register(String account, String password) {
        host.tap("register");
        host.settle(800);
        host.type("username", account);
        host.tap("next");
        host.settle(1500);
        host.type("et_code", cloud.captcha(account));
        host.settle(1500);
        host.type("pwd", password);
        host.type("pwd2", password);
        host.tap("done");
        host.settle(3000);
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    /** Lets time pass, a frame at a time, until the check holds or the milliseconds are up; whether it holds. */
    protected boolean settleUntil(long ms, Check check) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!check.holds()) {
            if (System.currentTimeMillis() > end) return false;
            host.settle(50);
        }
        return true;
    }

    /** Lets time pass until the check holds (at most 5 s), or fails the test. */
    protected void until(String what, Check check) throws Exception {
        if (!settleUntil(5000, check)) throw new AssertionError("no " + what + ": " + host.describeTop());
    }

    /** Lets time pass until what is on top shows the text. */
    protected void untilShown(String text) throws Exception {
        until("'" + text + "'", () -> host.describeTop().contains(text));
    }

    /** The texts that an item of a list shows. */
    protected List<String> itemTexts(String list, int position) {
        List<String> texts = new ArrayList<>();
        texts(host.item(list, position, null), texts);
        return texts;
    }

    /** The position of the item of a list that shows this text. */
    protected int position(String list, String text) {
        RecyclerView recycler = (RecyclerView) host.find(list);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            if (itemTexts(list, i).contains(text)) return i;
        }
        throw new AssertionError("no '" + text + "' in " + list);
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** One call of the cloud's API with the app's token and family, as the app makes it; the answer. */
    protected JsonObject call(String name, Object... keyValues) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        body.put("familyId", MyApplication.getInstance().getFamilyId());
        return post(name, body, keyValues);
    }

    /** A call of the cloud's API with the app's access token (a family only if given); answers errorCode 0 or fails the test. */
    protected JsonObject api(String name, Object... keyValues) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("appCode", "YOUR_APP_CODE");
        body.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        JsonObject answer = post(name, body, keyValues);
        assertEquals(name + ": " + answer, 0, answer.get("errorCode").getAsInt());
        return answer;
    }

    private JsonObject post(String name, Map<String, Object> body, Object... keyValues) throws Exception {
        for (int i = 0; i < keyValues.length; i += 2) body.put((String) keyValues[i], keyValues[i + 1]);
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port() + "/api/" + name).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
}
