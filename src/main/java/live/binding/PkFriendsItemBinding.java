/*
 * Binds the PK friends list item layout to eight typed child fields plus its RelativeLayout root.
 * inflate creates the layout detached, attaches it to the parent only when asked, and passes it to
 * bind. bind searches under the root for each id in order and stops at the first null, throwing an
 * exception that carries that id's resource name. Only when all eight views are found is the
 * private constructor called. Callers then read the public fields directly; each is set once and
 * never changes.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;

public final class PkFriendsItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView resultImage;

    /**
     * If the view with this id is of another class, the assignment in bind fails with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final UserLabelLayout labelLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView lastPkTimeText;

    @NonNull
    public final TextView pkNameText;

    @NonNull
    public final TextView pkStartText;

    /**
     * Private; bind is its only caller and passes every view after checking it for null.
     */
    private PkFriendsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout nameLayout, @NonNull ImageView avatar,
            @NonNull ImageView resultImage, @NonNull UserLabelLayout labelLayout,
            @NonNull LinearLayout resultLayout, @NonNull TextView lastPkTimeText,
            @NonNull TextView pkNameText, @NonNull TextView pkStartText) {
        this.rootView = rootView;
        this.nameLayout = nameLayout;
        this.avatar = avatar;
        this.resultImage = resultImage;
        this.labelLayout = labelLayout;
        this.resultLayout = resultLayout;
        this.lastPkTimeText = lastPkTimeText;
        this.pkNameText = pkNameText;
        this.pkStartText = pkStartText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the item root is returned and attached by hand below.
        // That step needs a non-null parent.
        View root = inflater.inflate(R.layout.live_item_pk_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkFriendsItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null from any lookup breaks out with id naming that view. The code after the block
        // runs only in that case, because a full match returns inside the block.
        missingId: {
            id = R.id.live_cl_pk_name;
            // Held here as liveClPkName and stored in the nameLayout field; in the same way,
            // liveLabelPk later becomes labelLayout.
            ConstraintLayout liveClPkName = ViewBindings.findChildViewById(rootView, id);
            if (liveClPkName == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_result;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.live_label_pk;
            UserLabelLayout liveLabelPk = ViewBindings.findChildViewById(rootView, id);
            if (liveLabelPk == null) {
                break missingId;
            }

            id = R.id.live_ll_pk_result;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.live_tv_last_pk_time;
            TextView lastPkTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lastPkTimeText == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_name;
            TextView pkNameText = ViewBindings.findChildViewById(rootView, id);
            if (pkNameText == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_start;
            TextView pkStartText = ViewBindings.findChildViewById(rootView, id);
            if (pkStartText == null) {
                break missingId;
            }

            // Arguments go by position. avatar and resultImage are both ImageViews and three
            // TextViews follow, so reordering them would compile yet bind fields to the wrong
            // views.
            return new PkFriendsItemBinding((RelativeLayout) rootView, liveClPkName, avatar,
                    resultImage, liveLabelPk, resultLayout, lastPkTimeText, pkNameText,
                    pkStartText);
        }
        // For example, if only live_tv_pk_start is absent, the seven earlier checks pass, id is
        // left at that id, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
