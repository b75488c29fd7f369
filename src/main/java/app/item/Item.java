package app.item;

/**
 * One entry of the history kept as JSON under the history_key preference.
 */
public final class Item {
    public String title;
}
