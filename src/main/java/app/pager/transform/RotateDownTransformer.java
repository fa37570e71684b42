/*
 * Rotates each page about its bottom-centre point in proportion to its position, at 18.75 degrees
 * per page: 18.75 at position 1 and -18.75 at position -1.
 */
package app.pager.transform;

import android.view.View;

/**
 * 向下旋转（底部为轴心点）
 */
public class RotateDownTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        final float width = page.getWidth();
        final float height = page.getHeight();
        final float rotation = -15f * position;
        page.setPivotX(width * 0.5f);
        page.setPivotY(height);
        page.setRotation(rotation * -1.25f);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
