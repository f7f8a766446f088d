/*
 * Binds AbReceiveFromCloud's type parameter to IrDevice and adds no members.
 */
package cc.belrania.lhzj.bean;

public class IrReceiveFromCloud extends AbReceiveFromCloud<IrDevice> {
}
