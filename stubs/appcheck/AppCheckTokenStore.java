// Stand-in for Firebase App Check's DefaultFirebaseAppCheck and its StorageHelper
// (firebase-appcheck; not served), both under the name the App Check pieces use: made from the app
// and its executors; preferences is where the token is kept (TOKEN_TYPE tells its TokenType).
package appcheck;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import common.App;
import diagnostics.LogTag;
import providers.Provider;
import services.Arbiter;

public class AppCheckTokenStore {
    public static final LogTag LOGGER = new LogTag("StorageHelper");

    public enum TokenType {
        DEFAULT_APP_CHECK_TOKEN,
        UNKNOWN_APP_CHECK_TOKEN
    }

    public final App app;
    public final Provider<Arbiter> heartBeats;
    public final Executor lightweightExecutor;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public Provider<SharedPreferences> preferences;

    public AppCheckTokenStore(App app, Provider<Arbiter> heartBeats, Executor lightweightExecutor,
            Executor backgroundExecutor, Executor blockingExecutor,
            ScheduledExecutorService scheduledExecutor) {
        this.app = app;
        this.heartBeats = heartBeats;
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }
}
