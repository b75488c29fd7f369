package app.component;

import common.Registrar;

/**
 * Exposes a component's name and its registrar; subclasses supply both.
 */
public abstract class ComponentInfo {
    /** Returns the component's name. */
    public abstract String getComponentName();
    
    /** Returns the component's registrar. */
    public abstract Registrar getRegistrar();
}
