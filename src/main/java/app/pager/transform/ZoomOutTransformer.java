package app.pager.transform;

import android.view.View;

public class ZoomOutTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Scale falls with distance but stops at 0.85; position 0.5 gives 0.85, the same as
        // position 1.
        if (position >= -1 || position <= 1) {
            // Modify the default slide transition to shrink the page as well
            final float height = page.getHeight();
            final float width = page.getWidth();
            final float scale = Math.max(0.85f, 1 - Math.abs(position));

            // Margins are the space the shrunken page leaves on each side; width 1000 at scale
            // 0.85 gives a horizontal margin of 75.
            final float vertMargin = height * (1 - scale) / 2;
            final float horzMargin = width * (1 - scale) / 2;

            // Pivot at the center
            page.setPivotY(0.5f * height);
            page.setPivotX(width * 0.5f);

            // Side pages are pushed back toward the centre, less half the vertical margin, to
            // close the gap left by shrinking.
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            page.setScaleX(scale);
            // Scale this way at either range end.
            page.setScaleY(scale);

            // Fade the page relative to its size.
            page.setAlpha(0.5f + (scale - 0.85f) / 0.14999998f * 0.5f);
        }
    }
}
