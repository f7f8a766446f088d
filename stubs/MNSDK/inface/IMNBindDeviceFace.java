/* Stand-in for the camera vendor SDK's bind-request callback (see MNSDK.MNBindDevProcessor). */
package MNSDK.inface;

public interface IMNBindDeviceFace {
    void OnRequestToBindDevice(String deviceInfo, int type);
}
