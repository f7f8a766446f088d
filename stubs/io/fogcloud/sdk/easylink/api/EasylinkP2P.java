/*
 * Stand-in for the EasyLink Wi-Fi provisioning client and the device it configures (a Wi-Fi
 * lock): nothing is sent on the air. After a short wait, unless stopped, the device answers on a
 * background thread with onSuccess(0, {"MAC":"..","IP":"127.0.0.1","SSID":".."}); its MAC is made
 * once per process. Without a network name it fails.
 */
package io.fogcloud.sdk.easylink.api;

import android.content.Context;

import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Random;

public class EasylinkP2P {
    private static final String DEVICE_MAC = mac();
    private volatile Thread run;

    public EasylinkP2P(Context context) {
    }

    public void startEasyLink(EasyLinkParams params, EasyLinkCallBack callBack) {
        stop();
        if (params == null || params.ssid == null || params.ssid.isEmpty()) {
            callBack.onFailure(-1, "no Wi-Fi network");
            return;
        }
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(1500);
                JSONObject answer = new JSONObject().put("MAC", DEVICE_MAC).put("IP", "127.0.0.1").put("SSID", params.ssid);
                if (run == Thread.currentThread()) callBack.onSuccess(0, answer.toString());
            } catch (InterruptedException | JSONException e) {
                // stopped before the device answered
            }
        }, "easylink-device");
        t.setDaemon(true);
        run = t;
        t.start();
    }

    public void stopEasyLink(EasyLinkCallBack callBack) {
        stop();
        callBack.onSuccess(0, "stopped");
    }

    private void stop() {
        Thread t = run;
        run = null;
        if (t != null) t.interrupt();
    }

    private static String mac() {
        Random r = new Random();
        StringBuilder b = new StringBuilder("02");
        for (int i = 0; i < 5; i++) {
            b.append(String.format(Locale.ROOT, ":%02X", r.nextInt(256)));
        }
        return b.toString();
    }
}
