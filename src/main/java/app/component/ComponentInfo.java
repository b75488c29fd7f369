package app.component;

import common.Registrar;

/**
 * Exposes a component's name and its registrar; subclasses supply both.
 */
public abstract class ComponentInfo {
    /** Retorna o nome do componente. */
    public abstract String getComponentName();
    
    /** Retorna o registrador do componente. */
    public abstract Registrar getRegistrar();
}
