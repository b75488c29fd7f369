// Stand-in for kotlinx-coroutines-android's HandlerDispatcher: a dispatcher that posts to handler.
package handler;

import android.os.Handler;

public abstract class HandlerDispatcher extends DelayedDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
