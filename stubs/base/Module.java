// Stand-in for Firebase App Check's AppCheckTokenResult base (firebase-appcheck; not served):
// getToken is the token string.
package base;

public interface Module {
    String getToken();
}
