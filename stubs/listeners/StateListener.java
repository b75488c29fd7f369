// Stand-in for a listener marker of the merged callback class (library internals).
package listeners;

public interface StateListener {
}
