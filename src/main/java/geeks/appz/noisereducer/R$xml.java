/*
 * Resource ID constants for four XML resources; the private constructor stops the class from being
 * instantiated.
 */
package geeks.appz.noisereducer;

public final class R$xml {
    public static final int backup_rules = 2132279296;
    public static final int data_extraction_rules = 2132279298;
    public static final int locales_config = 2132279302;
    public static final int provider_paths = 2132279303;

    private R$xml() {
    }
}
