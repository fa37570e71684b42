/*
 * Mutable rectangle of integer left, top, right and bottom edges for a mask, held in public
 * fields.
 */
package app.mask;

/**
 * 对于Mask Rect参数
 */
public final class MaskRect {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public MaskRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
