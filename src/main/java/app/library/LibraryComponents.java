package app.library;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public final class LibraryComponents {

    /**
     * Um método auxiliar para obter um componente para uma biblioteca usando uma string constante.
     * @param libraryName Nome constante.
     * @param version Versão da biblioteca.
     * @return Um Componente que fornece a versão da biblioteca.
     */
    public static Component<?> ofVersion(final String libraryName, final String version) {
        // Built once; every lookup returns this same instance. A null name or version throws here,
        // at registration time.
        final LibraryVersion value = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(value);
        return builder.build();
    }

    /**
     * Cria um componente cuja versão é obtida a partir do contexto.
     * @param libraryName Nome constante.
     * @param provider Provedor da versão a partir do contexto.
     * @return Um Componente que fornece a versão da biblioteca.
     */
    public static Component<?> ofContext(final String libraryName, final VersionNameProvider<Context> provider) {
        Component.Builder builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        // Declares Context so the container can supply it when LibraryComponentFactory takes kind
        // 0.
        builder.add(Dependency.on(Context.class));
        // Kind 0 selects the context-based branch of LibraryComponentFactory.
        builder.factory = new LibraryComponentFactory(libraryName, provider, 0);
        return builder.build();
    }

    /**
     * Define o contrato do provedor de versão de contexto.
     */
    public interface VersionNameProvider<T> {
        String getVersionName(Context context);
    }
}
