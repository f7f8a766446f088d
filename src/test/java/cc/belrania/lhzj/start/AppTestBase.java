package cc.belrania.lhzj.start;

import static org.junit.Assert.assertEquals;

import cc.belrania.lhzj.dao.DaoTestBase;
import cc.belrania.lhzj.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;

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
}
