package cc.belrania.lhzj.utils.okhttp3.callback;

import java.lang.reflect.Type;

/**
 * Turns the body text of an answer into an object of the given type.
 */
public interface IGenericsSerializator {

    <T> T transform(String response, Type type);
}
