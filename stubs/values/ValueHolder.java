// Stand-in for a library marker interface (values.ValueHolder) that the merged holder class
// implements.
package values;

public interface ValueHolder {
}
