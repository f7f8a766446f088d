/* Stand-in for the push service's custom (pass-through) message; toString gives its text. */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return message == null ? "" : message;
    }
}
