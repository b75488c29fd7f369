// Stand-in for Google Sign-In's internal logger under the name LoginActivity uses.
package logging;

import android.util.Log;

public final class SignInLogger {
    public void log(String format, Object... args) {
        Log.d("StubSignIn", String.format(format, args));
    }
}
