package ui.colorpicker;

/**
 * Declares the two policy constants ALWAYS and LAST.
 */
public enum ShowPolicy {
    ALWAYS,
    LAST
}
