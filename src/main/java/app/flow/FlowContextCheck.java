/*
 * Fold step that checks an emission context against the collector's context one element at a time,
 * counting matches. For each element it looks up the same key in collector.context. An equal
 * non-Job element adds one and an unequal one returns Integer.MIN_VALUE. For the Job it walks up
 * through ScopeCoroutine parents and throws IllegalStateException unless it reaches the
 * collector's own job.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowContextCheck extends Lambda implements Function2 {
    public final CheckedCollector<?> collector;

    public FlowContextCheck(CheckedCollector<?> collector) {
        super(2);
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        int countValue = ((Number) count).intValue();
        CoroutineContext.Element emittedElement = (CoroutineContext.Element) element;
        CoroutineContext.Key<?> key = emittedElement.getKey();
        CoroutineContext.Element collectElement = this.collector.context.get(key);
        // The Job is compared by ancestry rather than equality, because emissions may come through
        // intermediate scope coroutines.
        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emissionParent = (Job) emittedElement;
            // Skips scope coroutines to find the job that really emits
            while (true) {
                if (emissionParent == null) {
                    emissionParent = null;
                    break;
                } else if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                    break;
                } else {
                    emissionParent = emissionParent.getParent();
                }
            }
            // Example: an emitting ScopeCoroutine whose parent is collectJob passes. A job that is
            // neither collectJob nor a ScopeCoroutine stops the walk at once and throws.
            if (emissionParent != collectJob) {
                StringBuilder sb = new StringBuilder();
                sb.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                sb.append(emissionParent);
                sb.append(", expected child of ");
                sb.append(collectJob);
                sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                throw new IllegalStateException(sb.toString());
            } else if (collectJob != null) {
                return Integer.valueOf(countValue + 1);
            }

        } else if (emittedElement != collectElement) {
            // A mismatch returns MIN_VALUE; later +1 steps in the same fold still leave the total
            // far below any real count.
            return Integer.MIN_VALUE;
        } else {
            return Integer.valueOf(countValue + 1);
        }
        // Reached only when the walk ends at null and the collector has no job, so a Job missing
        // on both sides neither counts nor fails.
        return Integer.valueOf(countValue);
    }
}
