/*
 * Gives typed access to a user relation dialog list row. inflate builds
 * mine_layout_item_user_relation_dialog against an optional parent. bind finds five children: an
 * avatar ImageView, the picLayout LinearLayout, a UserLabelLayout from the common widget package,
 * and the giveText and nickname TextViews. It keeps them with the RelativeLayout root.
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

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;

public final class LayoutItemUserRelationDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView avatar;

    public final UserLabelLayout labelLayout;

    public final TextView giveText;

    public final TextView nickname;

    public final LinearLayout picLayout;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters follow bind's lookup order, with picLayout before labelLayout, which differs from
     * the field declaration order. Positional callers must match this signature, not the field
     * order.
     */
    public LayoutItemUserRelationDialogBinding(RelativeLayout rootView, ImageView avatar, LinearLayout picLayout, UserLabelLayout labelLayout, TextView giveText, TextView nickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.picLayout = picLayout;
        this.labelLayout = labelLayout;
        this.giveText = giveText;
        this.nickname = nickname;
    }

    /**
     * Lookups are nested, each gated on the previous result, and id is set just before each one,
     * so a failure names the first missing child. For example, a missing mine_rv_label means
     * avatar and picLayout were found, and the message names mine_rv_label.
     */
    public static LayoutItemUserRelationDialogBinding bind(View view) {
        int id = R.id.mine_iv_avatar;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.mine_layout_pic;
            LinearLayout picLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (picLayout != null) {
                id = R.id.mine_rv_label;
                // The view with mine_rv_label must be a UserLabelLayout, or this cast throws
                // ClassCastException.
                UserLabelLayout labelLayout = (UserLabelLayout) ViewBindings.findChildViewById(view, id);
                if (labelLayout != null) {
                    id = R.id.mine_tv_give;
                    TextView giveText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (giveText != null) {
                        id = R.id.mine_tv_nickname;
                        TextView nickname = (TextView) ViewBindings.findChildViewById(view, id);
                        if (nickname != null) {
                            return new LayoutItemUserRelationDialogBinding((RelativeLayout) view, avatar, picLayout, labelLayout, giveText, nickname);
                        }
                    }
                }
            }
        }
        // Only a null lookup gets here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only a parent-aware form exists. The row is inflated against viewGroup for its layout params
     * and added only when attachToParent is true, which requires viewGroup to be non-null.
     */
    public static LayoutItemUserRelationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_layout_item_user_relation_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
