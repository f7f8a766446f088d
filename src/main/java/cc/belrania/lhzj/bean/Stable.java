package cc.belrania.lhzj.bean;

import org.simpleframework.xml.Root;

/**
 * The stable element of a firmware descriptor. Nothing reads its content, and strict = false lets
 * the parser skip whatever it holds.
 */
@Root(name = "stable", strict = false)
public class Stable {
}
