/*
 * Scales each page about its centre by its distance from the current position, for example to 0.5
 * at position -0.5 or 0.5, and hides pages more than one page away.
 */
package app.pager.transform;

import android.view.View;

public class DepthPageTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
