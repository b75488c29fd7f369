// Stand-in for kotlinx-coroutines' SafeCollector under the name FlowContextCheck uses: the
// collector and the context it collects in.
package app.flow;

import kotlin.coroutines.CoroutineContext;

public class CheckedCollector<T> {
    public final CoroutineContext context;

    public CheckedCollector(CoroutineContext context) {
        this.context = context;
    }
}
