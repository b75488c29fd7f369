package app.component;

import base.Module;

/**
 * Abstract base for components.
 */
public abstract class ComponentBase implements Module {

    /** Callback with no arguments. */
    public interface Callback {
        /**
         * Single no-argument method, so it can be implemented as a lambda.
         */
        void onResult();
    }
}
