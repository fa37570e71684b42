/*
 * Rotates each page about its top-centre point by -15 degrees per page of position, for example
 * -15 at position 1, and clears any horizontal translation.
 */
package app.pager.transform;

import android.view.View;

/**
 * 向上旋转（顶部为轴心点）
 */
public class RotateUpTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        final float width = page.getWidth();
        final float rotation = -15f * position;
        page.setPivotX(width * 0.5f);
        page.setPivotY(0f);
        page.setTranslationX(0f);
        page.setRotation(rotation);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
