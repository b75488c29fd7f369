// Stand-in for Firebase App Check's AppCheckTokenListener (firebase-appcheck-interop; not served).
package tokenapi;

import token.TokenResult;

public interface TokenResultListener {
    void onResult(TokenResult result);
}
