/* Stand-in for the EasyLink Wi-Fi provisioning parameters: network, password, run and pause times. */
package io.fogcloud.sdk.easylink.helper;

public class EasyLinkParams {
    public String ssid;
    public String password;
    /** Seconds to keep sending. */
    public int runSecond;
    /** Pause between sends, ms. */
    public int sleeptime;
}
