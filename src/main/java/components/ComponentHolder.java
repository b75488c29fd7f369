package components;

/**
 * Created once at start-up; holds nothing further.
 */
public final class ComponentHolder {
}
