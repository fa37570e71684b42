/*
 * Gives typed access to a family search result row. inflate builds mine_item_family_search against
 * the given parent for layout params. bind resolves eight children (a FrameLayout for the rank
 * area, two ImageViews and five TextViews) and stores them with the LinearLayout root. Only the
 * three-argument inflate exists, so every caller passes a parent or null explicitly.
 */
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

public final class ItemFamilySearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * rankLayout is a container, not text; the rank number goes through the separate rank TextView
     * found by mine_tv_rank.
     */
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
     * Eight nested lookups run, each only if all earlier ones returned non-null. Because id is
     * reassigned before each lookup, a failure reports the first missing child in this order. For
     * example, if main_fl_rank through mine_tv_id are all present but mine_tv_rank is absent, the
     * exception names mine_tv_rank and mine_tv_user_name is never searched.
     */
    public static ItemFamilySearchBinding bind(View view) {
        // Unlike the other seven IDs, this one carries the main_ prefix, and the layout must
        // declare exactly this ID for the lookup to succeed.
        int id = R.id.main_fl_rank;
        FrameLayout rankLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (rankLayout != null) {
            id = R.id.mine_img_avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.mine_img_family_name_bg;
                ImageView familyNameBg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (familyNameBg != null) {
                    id = R.id.mine_tv_family_name;
                    TextView familyName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (familyName != null) {
                        id = R.id.mine_tv_fight_content;
                        TextView fightContent = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fightContent != null) {
                            id = R.id.mine_tv_id;
                            TextView userId = (TextView) ViewBindings.findChildViewById(view, id);
                            if (userId != null) {
                                id = R.id.mine_tv_rank;
                                TextView rank = (TextView) ViewBindings.findChildViewById(view, id);
                                if (rank != null) {
                                    id = R.id.mine_tv_user_name;
                                    TextView userName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (userName != null) {
                                        // The root must be a LinearLayout; any other root type
                                        // makes this cast throw ClassCastException after all
                                        // lookups pass.
                                        return new ItemFamilySearchBinding((LinearLayout) view, rankLayout, avatar, familyNameBg, familyName, fightContent, userId, rank, userName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is fixed text plus the full resource name of the failing ID.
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
