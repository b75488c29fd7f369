// Stand-in for UMP's FormError (user-messaging-platform; not served) under the name the consent
// callback uses.
package consent;

public class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
