/*
 * Binds one fans-club detail list item to its views: a living-state indicator, name-and-gender
 * text, join time, avatar, level image, a progress bar with its text, and a checkbox image.
 * inflate inflates the layout detached, optionally adds it to the parent, and hands it to bind,
 * the only caller of the private constructor. bind builds an instance only when every lookup
 * returns non-null; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.mine.R;
import com.valsafen.widget.UserNameAndGenderTextView;

/**
 * Binding for one fans-club detail item: eight required children under a LinearLayout root. The
 * IDs mix fans_club_, fans_ and mine_ prefixes, all resolved from the same R.id class, so renaming
 * any one of them in the layout makes bind throw.
 */
public final class FansClubDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This field is typed as LivingStateLayout, so the view with that ID must be of that class or
     * a subclass.
     */
    @NonNull
    public final LivingStateLayout livingStateLayout;

    /**
     * The name view is a UserNameAndGenderTextView; a plain TextView with this ID fails the
     * implicit cast in bind.
     */
    @NonNull
    public final UserNameAndGenderTextView clubName;

    @NonNull
    public final TextView joinTime;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView levelImage;

    /**
     * progressBar and progressText are separate views; the binding does not tie the text to the
     * bar's value.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ImageView checkbox;

    private FansClubDetailItemBinding(@NonNull LinearLayout root, @NonNull LivingStateLayout livingStateLayout, @NonNull UserNameAndGenderTextView clubName, @NonNull TextView joinTime, @NonNull ImageView avatar, @NonNull ImageView levelImage, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull ImageView checkbox) {
        this.root = root;
        this.livingStateLayout = livingStateLayout;
        this.clubName = clubName;
        this.joinTime = joinTime;
        this.avatar = avatar;
        this.levelImage = levelImage;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FansClubDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the item root; the parent only
        // supplies layout params unless attachToParent adds the view to it.
        View root = inflater.inflate(R.layout.mine_item_fans_club_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FansClubDetailItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The lookups run through the fans_club_ IDs, then fans_img_avatar, then the mine_ IDs. If
        // the avatar and the checkbox are both missing, the message names fans_img_avatar because
        // it is tried first.
        missingId: {
            id = R.id.fans_club_living_state;
            LivingStateLayout livingStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (livingStateLayout == null) {
                break missingId;
            }

            id = R.id.fans_club_name;
            // findChildViewById is generic, so the type check happens at this assignment; a view
            // of the wrong class throws ClassCastException rather than reaching the missing-ID
            // path.
            UserNameAndGenderTextView clubName = ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.fans_club_tv_join_time;
            TextView joinTime = ViewBindings.findChildViewById(rootView, id);
            if (joinTime == null) {
                break missingId;
            }

            id = R.id.fans_img_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.mine_fans_club_img_level;
            ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.mine_fans_club_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.mine_fans_club_tv_progress;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.mine_group_fans_checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException, even after all eight
            // children were found.
            return new FansClubDetailItemBinding((LinearLayout) rootView, livingStateLayout,
                    clubName, joinTime, avatar, levelImage, progressBar, progressText, checkbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
