/*
 * Keeps typed references to a layout with four image views (avatar, copy-ID icon, country, head)
 * and three text views (user ID, user name, queen level) under a LinearLayout root. It has only
 * the three-argument inflate, which inflates unattached against the parent, attaches on request,
 * and passes the root to bind. bind fills every field or throws, naming the first missing ID.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class ItemUserinfoCpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView copyId;
    @NonNull
    public final ImageView country;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView queenLevel;

    public ItemUserinfoCpBinding(@NonNull LinearLayout root, @NonNull ImageView avatar, @NonNull ImageView copyId, @NonNull ImageView country, @NonNull ImageView head, @NonNull TextView userId, @NonNull TextView userName, @NonNull TextView queenLevel) {
        this.root = root;
        this.avatar = avatar;
        this.copyId = copyId;
        this.country = country;
        this.head = head;
        this.userId = userId;
        this.userName = userName;
        this.queenLevel = queenLevel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * All seven lookups must succeed. id is set before each one, so the failure path reports
     * exactly the ID whose lookup returned null, and later IDs are skipped. For example, if only
     * tv_cp_queen_level is absent, the first six lookups succeed and the error names
     * tv_cp_queen_level.
     */
    @NonNull
    public static ItemUserinfoCpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_img_user_cp_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.mine_img_user_cp_copy_id;
            ImageView copyId = ViewBindings.findChildViewById(rootView, id);
            if (copyId == null) {
                break missingId;
            }

            id = R.id.mine_img_user_cp_country;
            ImageView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.mine_img_user_cp_head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.mine_tv_user_cp_user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.mine_tv_user_cp_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.tv_cp_queen_level;
            TextView queenLevel = ViewBindings.findChildViewById(rootView, id);
            if (queenLevel == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; otherwise this throws ClassCastException.
            return new ItemUserinfoCpBinding((LinearLayout) rootView, avatar, copyId, country, head, userId, userName, queenLevel);
        }
        // getResourceName converts the int ID into its full resource name for the message; it
        // throws Resources.NotFoundException instead if these resources don't know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserinfoCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // that parent while still returning the item's own root. Attaching happens only on
        // request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.mine_item_userinfo_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
