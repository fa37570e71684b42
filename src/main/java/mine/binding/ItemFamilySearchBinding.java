package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * Binding for a family search row with a LinearLayout root and eight required children.
 */
public final class ItemFamilySearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout rankLayout;

    public final ImageView avatar;

    public final ImageView familyNameBg;

    public final TextView familyName;

    public final TextView fightContent;

    public final TextView userId;

    public final TextView rank;

    public final TextView userName;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public ItemFamilySearchBinding(LinearLayout rootView, FrameLayout rankLayout, ImageView avatar, ImageView familyNameBg, TextView familyName, TextView fightContent, TextView userId, TextView rank, TextView userName) {
        this.rootView = rootView;
        this.rankLayout = rankLayout;
        this.avatar = avatar;
        this.familyNameBg = familyNameBg;
        this.familyName = familyName;
        this.fightContent = fightContent;
        this.userId = userId;
        this.rank = rank;
        this.userName = userName;
    }

    /**
     * The first lookup uses main_fl_rank while the rest use mine_ ids, and all eight must exist in
     * the item layout. Lookups stop at the first missing view, and id names it in the exception.
     */
    public static ItemFamilySearchBinding bind(View view) {
        int id = R.id.main_fl_rank;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.mine_img_avatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.mine_img_family_name_bg;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.mine_tv_family_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.mine_tv_fight_content;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The view with id mine_tv_id is stored as userId.
                            id = R.id.mine_tv_id;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.mine_tv_rank;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.mine_tv_user_name;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView5 != null) {
                                        // Arguments follow lookup order, which matches the
                                        // constructor's parameter order. Five same-typed TextViews
                                        // are passed positionally, so reordering either side swaps
                                        // them without any error.
                                        return new ItemFamilySearchBinding((LinearLayout) view, frameLayout, imageView, imageView2, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only the parent-aware form is provided. Rows are inflated detached against viewGroup for
     * layout params and added only when attachToParent is true.
     */
    public static ItemFamilySearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_item_family_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
