// Stand-in for Firebase's ComponentRegistrar (firebase-components; not served).
package common;

public interface Registrar {
}
