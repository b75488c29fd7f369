package app.component;

import base.Module;

/**
 * Base abstrata para componentes.
 */
public abstract class ComponentBase implements Module {

    /** Callback sem argumentos. */
    public interface Callback {
        /**
         * Single no-argument method, so it can be implemented as a lambda.
         */
        void onResult();
    }
}
