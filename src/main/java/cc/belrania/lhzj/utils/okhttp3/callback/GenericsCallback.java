package cc.belrania.lhzj.utils.okhttp3.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * A callback whose answer type is the type argument given by its subclass
 * (new GenericsCallback&lt;Bean&gt;(serializator) {...}); the body is handed to the serializator,
 * or passed on as is when that type is String.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String body = response.body().string();
        Type type = responseType();
        if (type == String.class) {
            return (T) body;
        }
        return serializator.transform(body, type);
    }

    private Type responseType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != GenericsCallback.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
