/*
 * Stand-in for the Wi-Fi provisioning (Esptouch) task and the device it configures: no Wi-Fi frame
 * is sent. After a short wait, unless interrupted, one device answers: a successful result with
 * its own BSSID (a new MAC for each device configured, not the router's) and the loopback address.
 * The configured device then announces itself on the LAN as such a device does, with UDP datagrams
 * to 127.0.0.1:60002 for ten seconds (byte 11 = 0x02, bytes 12-23 = its 12-character serial, its
 * MAC's hex digits in upper case).
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EsptouchTask implements IEsptouchTask {
    private final byte[] bssid;
    private volatile boolean interrupted;
    private volatile IEsptouchListener listener;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        // the device's own MAC, not the router's (apBssid)
        this.bssid = new byte[6];
        new java.util.Random().nextBytes(bssid);
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        // loopback only: there is no broadcast to choose
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            interrupted = true;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bssid) {
            hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        Result result = new Result(!interrupted, interrupted, hex.toString(), InetAddress.getLoopbackAddress());
        if (!interrupted) {
            IEsptouchListener l = listener;
            if (l != null) l.onEsptouchResultAdded(result);
            announce(hex.toString().toUpperCase(Locale.ROOT));
        }
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(result);
        return Collections.unmodifiableList(results);
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    private static void announce(String sn) {
        byte[] data = new byte[24];
        data[11] = 0x02;
        byte[] id = (sn + "000000000000").substring(0, 12).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(id, 0, data, 12, 12);
        Thread t = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                for (int i = 0; i < 20; i++) {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 60002));
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                // the device stops announcing
            }
        }, "esptouch-device");
        t.setDaemon(true);
        t.start();
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc, cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
