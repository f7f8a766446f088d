package cc.belrania.lhzj.eventbus;

/**
 * The one EventBus event of the app: a numeric code that says what happened and, for most codes, a
 * value of type T that goes with it.
 */
public class EventMessage<T> {
    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
