// Stand-in for the holder of Firebase's App Check interop provider (firebase internals; not
// served): provider is set once the provider is ready.
package interop;

import java.util.concurrent.atomic.AtomicReference;

public class InteropHolder {
    public final AtomicReference<Object> provider = new AtomicReference<>();
}
