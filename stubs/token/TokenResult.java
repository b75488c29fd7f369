// Stand-in for Firebase App Check's DefaultAppCheckTokenResult (firebase-appcheck; not served).
package token;

import app.component.ComponentBase;

public final class TokenResult {
    public final String token;

    TokenResult(String token) {
        this.token = token;
    }

    public static TokenResult from(ComponentBase token) {
        return new TokenResult(token.getToken());
    }
}
