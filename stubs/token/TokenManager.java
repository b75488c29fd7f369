// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (firebase-appcheck; not served) as the
// token continuation sees it: the current token, its refresher and the listeners told of a new one.
package token;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.component.ComponentBase;

public class TokenManager {
    public final Executor executor;
    public final RefreshScheduler refresher = new RefreshScheduler();
    public final List<Object> tokenListeners = new CopyOnWriteArrayList<>();
    public final List<Object> resultListeners = new CopyOnWriteArrayList<>();
    public volatile ComponentBase currentToken;

    public TokenManager(Executor executor) {
        this.executor = executor;
    }
}
