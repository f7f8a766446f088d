/*
 * Groups a device's type, address and endpoint id, each kept as a string, with a nested
 * DeviceStateDetail that holds its mode values; the setters store values as given.
 */
package cc.belrania.lhzj.bean;

public class DeviceState {
    private String DeviceType;
    private String Address;
    /**
     * Kept as a String here, while DeviceItem stores its endPointId as an int.
     */
    private String EndpointId;
    private DeviceStateDetail State;

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public DeviceStateDetail getState() {
        return State;
    }

    public void setState(DeviceStateDetail state) {
        State = state;
    }
}
