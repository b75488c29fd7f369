/*
 * Three attribute resource IDs, rising from 2130969228 to 2130969827, held as static constants of
 * a class that can't be instantiated.
 */
package geeks.appz.noisereducer;

public final class R$attr {


    public static final int labelInterval = 2130969228;
    public static final int showText = 2130969626;
    public static final int tickInterval = 2130969827;

    private R$attr() {};

}
