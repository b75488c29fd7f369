// Stand-in for Firebase App Check's DefaultTokenRefresher (firebase-appcheck; not served): when the
// next refresh is due.
package token;

public class RefreshScheduler {
    public volatile long nextRefreshMillis;
}
