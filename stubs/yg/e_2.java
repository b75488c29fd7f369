// Stand-in for a minified generic library interface (yg.e_2) that yg's joined interfaces extend.
package yg;

public interface e_2<T> {
}
