// Stand-in for a library's base exception (the one app.error.ProtocolException extends).
package app.common;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
