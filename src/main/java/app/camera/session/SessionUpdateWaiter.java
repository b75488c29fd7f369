package app.camera.session;

public final class SessionUpdateWaiter implements w0.b_2.c_2 {

    public final long updateId;
    public final SessionHolder session;

    /**
     * Queues the completer under updateId; the returned string only labels the pending wait.
     */
    @Override
    public final Object c(w0.b_2.a_2 completer) {
        session.enqueue(new SessionEvent(updateId, completer));
        return "waitForSessionUpdateId:" + updateId;
    }

    public SessionUpdateWaiter(SessionHolder session, long updateId) {
        this.session = session;
        this.updateId = updateId;
    }
}
