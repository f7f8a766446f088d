/* Stand-in for the Wi-Fi provisioning (Esptouch) listener, told of each device as it is configured. */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
