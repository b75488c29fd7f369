package app.library;

import android.content.Context;
import android.os.Trace;

import components.Component;
import components.ComponentFactory;
import components.Container;

/**
 * Builds either a LibraryVersion from a Context or the output of a wrapped component, chosen by
 * kind.
 */
public final class LibraryComponentFactory implements ComponentFactory {

    /** 0 builds a version from the context; any other value delegates to the component. */
    public final int kind;

    /** Version provider or component, depending on the kind. */
    public final Object info;

    /** Name of the trace section. */
    public final String tag;

    /**
     * Creates a new instance.
     * @param tag Name of the library or of the trace section.
     * @param type Version provider or component to use.
     * @param value Kind of creation.
     */
    public LibraryComponentFactory(String tag, Object type, int value) {
        this.kind = value;
        this.tag = tag;
        this.info = type;
    }

    @Override
    public final Object create(Container container) {
        int kind = this.kind;
        String tag = this.tag;
        Object info = this.info;
        // Kind 0 needs info to be a VersionNameProvider; any other kind needs a Component,
        // otherwise the cast throws.
        switch (kind) {
            case 0: {
                String versionName = ((LibraryComponents.VersionNameProvider) info).getVersionName(container.get(Context.class));
                return new LibraryVersion(tag, versionName);
            }
            default: {
                Component component = (Component) info;
                try {
                    // endSection is in finally, so the trace section is closed even when the
                    // wrapped factory throws.
                    Trace.beginSection(tag);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
