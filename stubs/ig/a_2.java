// Stand-in for a minified generic library interface (ig.a_2) that yg.ResultSource extends.
package ig;

public interface a_2<R> {
}
