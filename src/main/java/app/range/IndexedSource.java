/*
 * Read-only indexed sequence exposing a size and a boxed item for each position.
 */
package app.range;

public interface IndexedSource {
	int size();
	Object getItem(int i);
}
