// Stand-in for Firebase App Check's DefaultAppCheckToken (firebase-appcheck; not served): a token
// string, when it came and how long it lives. A token read back from a plain string has no known
// lifetime, so it counts as expired.
package token;

import app.component.ComponentBase;

public class AppCheckToken extends ComponentBase {
    public final String token;
    public final long receivedAtMillis;
    public final long expiresInMillis;

    public AppCheckToken(String token, long receivedAtMillis, long expiresInMillis) {
        this.token = token;
        this.receivedAtMillis = receivedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }

    public static AppCheckToken fromToken(String token) {
        return new AppCheckToken(token, System.currentTimeMillis(), 0L);
    }

    @Override
    public String getToken() {
        return token;
    }
}
