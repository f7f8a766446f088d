package cc.belrania.lhzj.bean;

import com.google.gson.JsonObject;

/**
 * Payload of ReceiveFromCloudA007StateJSON: like ZigbeeA007State, but State is kept as raw JSON
 * (it carries an Attributes array of {"Value": ...} entries).
 */
public class ZigbeeA007StateJSON {
    private String DeviceType;
    private String Address;
    private String EndpointId;
    private JsonObject State;

    public String getDeviceType() {
        return DeviceType;
    }

    public String getAddress() {
        return Address;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public JsonObject getState() {
        return State;
    }
}
