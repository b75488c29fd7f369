// Stand-in for a minified generic library interface (yg.a_2) that yg's joined interfaces extend.
package yg;

public interface a_2<T> {
}
