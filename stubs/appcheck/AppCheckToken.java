// Stand-in for Firebase App Check's DefaultAppCheckToken under another name (the same as
// token.AppCheckToken): forDefault and forUnknown read a stored token back.
package appcheck;

public class AppCheckToken extends token.AppCheckToken {
    AppCheckToken(String token) {
        super(token, System.currentTimeMillis(), 0L);
    }

    public static AppCheckToken forDefault(String stored) {
        return new AppCheckToken(stored);
    }

    public static AppCheckToken forUnknown(String stored) {
        return new AppCheckToken(stored);
    }
}
