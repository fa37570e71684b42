package app.pager.transform;

import android.view.View;

/**
 * 淡入淡出 + ZoomOut
 */
public class ZoomFadeTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Pages at or left of centre are reset to full size and full opacity with no offset.
        if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1f) {
            final float scaleFactor = 0.75f;
            // Scale runs from 1 at centre down to 0.75 at one width away; at position 0.5 it is
            // 0.875.
            final float scale = scaleFactor + (1 - scaleFactor) * (1 - Math.abs(position));
            page.setAlpha(1 - position);
            page.setPivotY(0.5f * page.getHeight());
            // Shifting left by position times width cancels the normal slide, so the incoming page
            // fades and grows in place.
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
