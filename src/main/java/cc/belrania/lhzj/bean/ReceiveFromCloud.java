package cc.belrania.lhzj.bean;

/**
 * <  以前的，不带版本号的灯光
 *
 */
public class ReceiveFromCloud extends AbReceiveFromCloud<ZigbeeState> { }
