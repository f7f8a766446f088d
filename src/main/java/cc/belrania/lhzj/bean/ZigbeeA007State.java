package cc.belrania.lhzj.bean;

/**
 * Payload of ReceiveFromCloudA007State: one endpoint's state report. Field names are capitalised as
 * the gateway sends them, like DeviceState.
 */
public class ZigbeeA007State {
    private String DeviceType;
    private String Address;
    private String EndpointId;
    private ZigbeeA007ChildState State;

    public String getDeviceType() {
        return DeviceType;
    }

    public String getAddress() {
        return Address;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public ZigbeeA007ChildState getState() {
        return State;
    }
}
