/*
 * Stand-in for the camera vendor's bind-request dispatcher: screens register here, and a camera of
 * the in-memory MNCloud that has just joined the Wi-Fi through a sound-wave set-up asks them, on
 * the main looper, to bind it: {"deviceSn":..,"bindState":0 free | 3001 bound to another user,"vn":..}.
 */
package MNSDK;

import MNSDK.inface.IMNBindDeviceFace;

import java.util.ArrayList;
import java.util.List;

public class MNBindDevProcessor {
    private static final MNBindDevProcessor instance = new MNBindDevProcessor();
    private final List<IMNBindDeviceFace> faces = new ArrayList<>();

    public static MNBindDevProcessor getInstance() {
        return instance;
    }

    public synchronized void register(IMNBindDeviceFace face) {
        if (!faces.contains(face)) faces.add(face);
    }

    public synchronized void unregister(IMNBindDeviceFace face) {
        faces.remove(face);
    }

    void requestToBind(String deviceInfo, int type) {
        List<IMNBindDeviceFace> copy;
        synchronized (this) {
            copy = new ArrayList<>(faces);
        }
        for (IMNBindDeviceFace face : copy) {
            face.OnRequestToBindDevice(deviceInfo, type);
        }
    }
}
