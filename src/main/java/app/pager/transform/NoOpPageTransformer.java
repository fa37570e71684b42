/*
 * Leaves pages untouched during paging while still reporting itself as enabled through isEnabled.
 */
package app.pager.transform;

import android.view.View;

/**
 * 不使用动画
 */
public class NoOpPageTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) { }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
