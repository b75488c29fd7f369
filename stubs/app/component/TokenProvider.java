// Stand-in for Firebase App Check's interop provider (firebase-appcheck-interop; not served):
// TokenListener hears of each new token.
package app.component;

public interface TokenProvider {
    interface TokenListener {
        void onTokenChanged();
    }
}
