/*
 * Fixes AbReceiveFromCloud's type parameter to a list of ZigbeeState, adding nothing.
 */
package cc.belrania.lhzj.bean;

import java.util.List;

public class ReceiveFromCloudChildState extends AbReceiveFromCloud<List<ZigbeeState>> {

}
