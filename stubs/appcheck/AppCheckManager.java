// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (firebase-appcheck; not served) as the
// token restore sees it: its store and the token it holds.
package appcheck;

public class AppCheckManager {
    public final AppCheckTokenStore tokenStore;
    public volatile AppCheckToken cachedToken;

    public AppCheckManager(AppCheckTokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }
}
