/*
 * Enlarges each page about its centre as it moves away, to 1.5 at position ±0.5 with alpha 0.5,
 * hides pages beyond one page, and shifts the page at exactly -1 one width left.
 */
package app.pager.transform;

import android.view.View;

public class ScaleAlphaTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f + Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        if (position == -1) {
            page.setTranslationX(page.getWidth() * -1);
        } else {
            page.setTranslationX(0f);
        }
    }
}
