/*
 * Fixes AbReceiveFromCloud's type parameter to ZigbeeA007StateJSON, adding no members.
 */
package cc.belrania.lhzj.bean;

public class ReceiveFromCloudA007StateJSON extends AbReceiveFromCloud<ZigbeeA007StateJSON>{

}
