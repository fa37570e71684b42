/*
 * Inclusive integer range: 3 to 5 gives size 3 and items 3, 4, 5, and an out-of-range index yields
 * 0.
 */
package app.range;

public class IntRange implements IndexedSource {
	public int start, end;
	
	public IntRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	@Override
	public int size() {
		return (end - start) + 1;
	}
	
	@Override
	public Object getItem(int i) {
		if (i < 0 || i >= size()) return 0;
		return (start + i);
	}
}
