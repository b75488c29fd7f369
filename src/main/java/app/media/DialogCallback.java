package app.media;

/** Callback for dialog buttons and dismissal. */
public interface DialogCallback {
    /**
     * All three are no-ops by default, so implementers override only the events they handle.
     */
    default void onPositive() {}
    default void onNegative() {}
    default void onDismissed() {}
}
