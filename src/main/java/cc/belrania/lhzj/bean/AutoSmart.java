/*
 * Empty class with no fields or methods; instances carry no state.
 */
package cc.belrania.lhzj.bean;

public class AutoSmart {
}
