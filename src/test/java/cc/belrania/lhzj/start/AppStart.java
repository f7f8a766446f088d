package cc.belrania.lhzj.start;

import cc.belrania.lhzj.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start: runs the app under Robolectric from its launcher with the stand-ins up, and plays the
 * user's actions read one a line from the file named by the property lhzj.actions (see the README):
 * type ID TEXT, tap ID [POSITION], back, wait MS, shot NAME, push TEXT (a custom message from the push
 * server), swipe, hold, pick, photo, scan, allow, deny, home, return, restart, tap notification N. After each it prints the screen on top;
 * each new screen is also saved as target/shots/NN-Class.png. Run by ./start, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Hosts.startCloud();
        // a gateway on the LAN for the search of ConnectHostActivity
        standin.LanGateway gateway = null;
        try {
            gateway = standin.LanGateway.start("A4C138001001", 3_000);
        } catch (IllegalStateException e) {
            System.out.println(e.getMessage() + ": no gateway on the LAN");
        }
        AppHost host = new AppHost(new File(System.getProperty("lhzj.target", "target"), "shots"));
        try (BufferedReader actions = open()) {
            host.launch(SplashActivity.class);
            host.settle(100);
            report(host);
            String line = "wait 2500";
            do {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    act(host, line);
                } catch (RuntimeException e) {
                    System.out.println("  cannot: " + e.getMessage());
                }
                report(host);
            } while ((line = actions.readLine()) != null);
        } finally {
            if (gateway != null) gateway.stop();
            Hosts.stopCloud();
        }
    }

    private int shots;
    private String lastScreen;

    /** Prints what is on top; a screen not seen just before is also saved as a picture. */
    private void report(AppHost host) throws Exception {
        String screen = host.describeTop();
        System.out.println(screen);
        String name = screen.substring(0, screen.indexOf('\n'));
        if (!name.equals(lastScreen) && host.window() != null) {
            lastScreen = name;
            String simple = name.substring(name.lastIndexOf('.') + 1).replace(" + ", "-");
            System.out.println("  shot: " + host.shot(String.format("%02d-%s", ++shots, simple)));
        }
    }

    private static BufferedReader open() throws IOException {
        String file = System.getProperty("lhzj.actions", "");
        return file.isEmpty()
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : new BufferedReader(new FileReader(file, StandardCharsets.UTF_8));
    }

    /** The kinds of a lock's alarm, in the order of their bits (1 tamper .. 128 loitering in front of the door). */
    private static final java.util.List<String> LOCK_ALARMS = java.util.List.of("tamper", "duress", "battery", "password", "door", "key", "locked", "loiter");

    /** The MAC of the sensor or lock that the user sees under that name. */
    private static String mac(String name) {
        String mac = Hosts.cloud().macOf(name);
        if (mac == null) throw new IllegalArgumentException("no sensor or lock named '" + name + "'");
        return mac;
    }

    private static void act(AppHost host, String line) throws Exception {
        String[] word = line.split("\\s+", 3);
        switch (word[0]) {
            case "type":
                host.type(word[1], word.length > 2 ? word[2] : "");
                host.settle(300);
                break;
            case "tap":
                if (word[1].equals("notification")) {
                    host.tapNotification(Integer.parseInt(word[2].trim()));
                } else if (!host.find(word[1]).isShown()) {
                    throw new IllegalArgumentException("'" + word[1] + "' is not shown");
                } else if (word.length > 2) {
                    String[] item = word[2].trim().split("\\s+");
                    host.tap(word[1], Integer.parseInt(item[0]), item.length > 1 ? item[1] : null);
                } else {
                    host.tap(word[1]);
                }
                host.settle(1500);
                break;
            case "back":
                host.back();
                host.settle(800);
                break;
            case "push":
                host.push("", line.substring(line.indexOf(' ') + 1));
                host.settle(800);
                break;
            case "pull":
                // pull <view id name>: pulls a list down to refresh it
                host.pull(word[1]);
                host.settle(1500);
                break;
            case "drag":
                // drag <view id name> x y x y ...: a finger put down at the first point of the view, moved, lifted
                String[] points = word[2].trim().split("\\s+");
                float[] xy = new float[points.length];
                for (int i = 0; i < xy.length; i++) xy[i] = Float.parseFloat(points[i]);
                host.drag(word[1], xy);
                host.settle(1500);
                break;
            case "swipe":
                // swipe <pager id name> <page>: a finger swipes the pager over to that page
                host.swipe(word[1], Integer.parseInt(word[2].trim()));
                host.settle(800);
                break;
            case "hold":
                // hold <view id name> [<position> [<child id name>]]: a long press on the view, or on an item of a list
                String[] at = word.length > 2 ? word[2].trim().split("\\s+") : new String[] {"-1"};
                host.longPress(word[1], Integer.parseInt(at[0]), at.length > 1 ? at[1] : null);
                host.settle(800);
                break;
            case "pick":
                // pick <file>: the picture the gallery hands back when the app next asks for one
                host.pickPicture(new File(line.substring(line.indexOf(' ') + 1).trim()));
                break;
            case "photo":
                // photo <file>: the photo the camera takes when the app next asks for one
                host.takePhoto(new File(line.substring(line.indexOf(' ') + 1).trim()));
                break;
            case "scan":
                // scan <text>: what the scanner app reads when the app next asks it for a scan
                host.scan(line.substring(line.indexOf(' ') + 1).trim());
                break;
            case "home":
                host.background();
                host.settle(800);
                break;
            case "return":
                host.foreground();
                host.settle(1500);
                break;
            case "restart":
                // the app closed and opened again from the launcher, with what it stored
                host.close();
                host.launch(SplashActivity.class);
                host.settle(2500);
                break;
            case "elsewhere":
                // the same account signs in on another phone: this one is signed out and told by a push
                Hosts.cloud().elsewhere(com.blankj.utilcode.util.SPUtils.getInstance().getString("account"));
                host.settle(800);
                break;
            case "sense":
                // sense <device name> <key> <value> ...: a paired sensor senses something and reports it
                String[] keyValues = line.split("\\s+");
                Hosts.cloud().sense(mac(word[1]), java.util.Arrays.copyOfRange(keyValues, 2, keyValues.length));
                host.settle(1500);
                break;
            case "motion":
                // each bound camera sees motion
                Hosts.cloud().motion();
                host.settle(800);
                break;
            case "alarm":
                // alarm <lock name> <kind>: the lock raises that alarm
                int kind = LOCK_ALARMS.indexOf(word.length > 2 ? word[2].trim() : "");
                if (kind < 0) throw new IllegalArgumentException("no lock alarm '" + (word.length > 2 ? word[2] : "") + "': one of " + LOCK_ALARMS);
                Hosts.cloud().lockAlarm(mac(word[1]), 1 << kind);
                host.settle(1500);
                break;
            case "allow":
            case "deny":
                // the phone's permission dialog answered: what it asks granted, or refused
                host.answerPermissions(word[0].equals("allow"));
                host.settle(1500);
                break;
            case "wait":
                host.settle(Long.parseLong(word[1]));
                break;
            case "shot":
                System.out.println("  shot: " + host.shot(word[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown action '" + word[0] + "'");
        }
    }
}
