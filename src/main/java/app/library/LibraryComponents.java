package app.library;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public final class LibraryComponents {

    /**
     * A helper method to get a component for a library using a constant string.
     * @param libraryName Constant name.
     * @param version Version of the library.
     * @return A Component that provides the library's version.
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
     * Creates a component whose version is taken from the context.
     * @param libraryName Constant name.
     * @param provider Provider of the version from the context.
     * @return A Component that provides the library's version.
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
     * Defines the contract of the context version provider.
     */
    public interface VersionNameProvider<T> {
        String getVersionName(Context context);
    }
}
