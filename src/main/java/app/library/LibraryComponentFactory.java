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

    /** 0 cria uma versão a partir do contexto; outro valor delega ao componente. */
    public final int kind;

    /** Provedor de versão ou componente, conforme o tipo. */
    public final Object info;

    /** Nome da seção de rastreio. */
    public final String tag;

    /**
     * Cria uma nova instância.
     * @param tag Nome da biblioteca ou da seção de rastreio.
     * @param type Provedor de versão ou componente a ser usado.
     * @param value Tipo de criação.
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
