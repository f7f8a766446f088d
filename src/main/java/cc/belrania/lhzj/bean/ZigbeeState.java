package cc.belrania.lhzj.bean;

/**
 * Payload of ReceiveFromCloud (older devices without a version) and, as a list, of
 * ReceiveFromCloudChildState: a device's mac, its online flag and a status (4 = gateway firmware
 * update done). Field names are capitalised as the gateway sends them, like DeviceState.
 */
public class ZigbeeState {
    private String Mac;
    private int Online;
    private int Status;

    public String getMac() {
        return Mac;
    }

    public int getOnline() {
        return Online;
    }

    public int getStatus() {
        return Status;
    }
}
