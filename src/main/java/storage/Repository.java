package storage;

/**
 * The shared repository MyApplication creates once per process.
 */
public final class Repository {
    public static volatile Repository instance;
}
