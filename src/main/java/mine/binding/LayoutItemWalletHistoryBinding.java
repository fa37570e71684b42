/*
 * Gives typed access to a wallet history list row. inflate builds mine_layout_item_wallet_history
 * against an optional parent. bind looks up five children (the rightArrow ImageView, the assets
 * LinearLayout and the assetsNum, itemName and time TextViews) and keeps them with the
 * RelativeLayout root in public final fields.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class LayoutItemWalletHistoryBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView rightArrow;

    public final LinearLayout assets;

    public final TextView assetsNum;

    public final TextView itemName;

    public final TextView time;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public LayoutItemWalletHistoryBinding(RelativeLayout rootView, ImageView rightArrow, LinearLayout assets, TextView assetsNum, TextView itemName, TextView time) {
        this.rootView = rootView;
        this.rightArrow = rightArrow;
        this.assets = assets;
        this.assetsNum = assetsNum;
        this.itemName = itemName;
        this.time = time;
    }

    /**
     * Each lookup is nested inside the previous null check, and id tracks the lookup in progress,
     * so a failure reports the first missing child. For example, if mine_iv_right_arrow and
     * mine_layout_assets are present but mine_tv_assets_num is not, the exception names
     * mine_tv_assets_num and the last two lookups are skipped.
     */
    public static LayoutItemWalletHistoryBinding bind(View view) {
        int id = R.id.mine_iv_right_arrow;
        ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(view, id);
        if (rightArrow != null) {
            id = R.id.mine_layout_assets;
            LinearLayout assets = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (assets != null) {
                id = R.id.mine_tv_assets_num;
                TextView assetsNum = (TextView) ViewBindings.findChildViewById(view, id);
                if (assetsNum != null) {
                    id = R.id.mine_tv_item_name;
                    TextView itemName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (itemName != null) {
                        id = R.id.mine_tv_time;
                        TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                        if (time != null) {
                            // Reached only when all five children exist; a root that is not a
                            // RelativeLayout then fails the cast with ClassCastException.
                            return new LayoutItemWalletHistoryBinding((RelativeLayout) view, rightArrow, assets, assetsNum, itemName, time);
                        }
                    }
                }
            }
        }
        // The resource name, not the raw integer ID, goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates against viewGroup without attaching, then adds only when attachToParent is true. attachToParent true with a
     * null viewGroup throws.
     */
    public static LayoutItemWalletHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_layout_item_wallet_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
