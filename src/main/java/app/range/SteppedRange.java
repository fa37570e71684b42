/*
 * Inclusive range counted by step: 0 to 10 with step 3 gives size 10/3+1 = 4 and items 0, 3, 6, 9,
 * and a bad index yields 0.
 */
package app.range;

public class SteppedRange implements IndexedSource {
	public int start, end, step;
	
	public SteppedRange(int start, int end, int step) {
		this.start = start;
		this.end = end;
		this.step = step;
	}
	
	@Override
	public int size() {
		return ((end - start) / step) + 1;
	}
	
	@Override
	public Object getItem(int i) {
		if (i < 0 || i >= size()) return 0;
		return (start + (i * step));
	}
}
