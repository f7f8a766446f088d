/*
 * Fixes AbReceiveFromCloud's type parameter to ZigbeeChildInfo, adding no members.
 */
package cc.belrania.lhzj.bean;

public class ReceiveFromCloudChildInfo extends AbReceiveFromCloud<ZigbeeChildInfo> {

}
