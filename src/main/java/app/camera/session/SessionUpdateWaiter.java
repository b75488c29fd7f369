/*
 * Resolver that queues an event on the session pairing the awaited update id with the future's
 * completer, and labels the future with that id.
 */
package app.camera.session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateWaiter implements CallbackToFutureAdapter.Resolver {

    public final long updateId;
    public final SessionHolder session;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        session.enqueue(new SessionEvent(updateId, completer));
        return "waitForSessionUpdateId:" + updateId;
    }

    public SessionUpdateWaiter(SessionHolder session, long updateId) {
        this.session = session;
        this.updateId = updateId;
    }
}
