package cc.belrania.lhzj.bean;

/**
 * 五路和十路
 *
 */
public class ReceiveFromCloudA007State extends AbReceiveFromCloud<ZigbeeA007State> {

}
