/*
 * Cancellation exception that records the collector that triggered the abort and captures no stack
 * trace.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector<?> flow;

    public AbortFlowException(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.flow = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        // An empty trace is set instead of walking the stack, so throwing this exception costs
        // little.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
