/*
 * Holds one shared SecureRandom, created when the class loads.
 */
package app.core;

import java.security.SecureRandom;

public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();

}
