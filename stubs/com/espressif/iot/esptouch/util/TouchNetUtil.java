/* Stand-in for the Wi-Fi provisioning (Esptouch) network helper: "aa:bb:cc:dd:ee:ff" to 6 bytes. */
package com.espressif.iot.esptouch.util;

public class TouchNetUtil {
    /** Six zero bytes when the text is not a BSSID. */
    public static byte[] parseBssid2bytes(String bssid) {
        byte[] out = new byte[6];
        String[] parts = bssid == null ? new String[0] : bssid.split(":");
        if (parts.length != 6) return out;
        try {
            for (int i = 0; i < 6; i++) {
                out[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return new byte[6];
        }
        return out;
    }
}
