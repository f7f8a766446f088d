package cc.belrania.lhzj.bean;

/**
 * Payload of ReceiveFromCloudChildInfo (a sub-device joining or leaving). Its callers read only the
 * envelope, so it has no members of its own.
 */
public class ZigbeeChildInfo {
}
