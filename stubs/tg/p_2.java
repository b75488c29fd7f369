// Stand-in for a minified generic library interface (tg.p_2) that yg.Session extends.
package tg;

public interface p_2<D, E, V> {
}
