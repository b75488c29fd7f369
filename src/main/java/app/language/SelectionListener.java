/*
 * Marker interface with no members; ItemClickListener casts it to SelectionHandler.
 */
package app.language;

public interface SelectionListener {
}
