/*
 * Holds typed references to the views of the live_item_challenge_record layout, whose root is a
 * FrameLayout: three contributor slots, two reward slots, a challenge title and a completion time.
 * Callers either use inflate, which creates the layout and then binds it, or call bind on a view
 * they already have. bind resolves every child by resource ID before the constructor runs, so a
 * returned binding never has a null field. The first ID that cannot be found ends the lookup with
 * a NullPointerException that names that ID.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LiveChallengeRecordBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to FrameLayout; getRoot hands it back.
     */
    public final FrameLayout root;
    public final LinearLayout contributor1Container;
    public final LinearLayout contributor2Container;
    public final LinearLayout contributor3Container;
    /**
     * Each avatar is bound from an ID with an iv prefix (ivContributor1, ivContributor2,
     * ivContributor3), not from its field name, so renaming a layout ID means changing the
     * matching line in bind.
     */
    public final ImageView contributor1Avatar;
    public final ImageView contributor2Avatar;
    public final ImageView contributor3Avatar;
    public final ImageView reward1Icon;
    public final ImageView reward2Icon;
    public final LinearLayout reward1Container;
    public final LinearLayout reward2Container;
    /**
     * The title, the time, the three contributor labels and both reward names all come from IDs
     * prefixed with tv in the layout.
     */
    public final TextView challengeTitle;
    public final TextView completionTime;
    public final TextView contributor1Label;
    public final TextView contributor2Label;
    public final TextView contributor3Label;
    public final TextView reward1Name;
    public final TextView reward2Name;

    /**
     * Parameters are positional and several share a type, so two ImageViews or two TextViews
     * passed in swapped order still compile but bind the wrong views; bind passes them in exactly
     * the field order.
     */
    public LiveChallengeRecordBinding(FrameLayout root, LinearLayout contributor1Container, LinearLayout contributor2Container, LinearLayout contributor3Container, ImageView contributor1Avatar, ImageView contributor2Avatar, ImageView contributor3Avatar, ImageView reward1Icon, ImageView reward2Icon, LinearLayout reward1Container, LinearLayout reward2Container, TextView challengeTitle, TextView completionTime, TextView contributor1Label, TextView contributor2Label, TextView contributor3Label, TextView reward1Name, TextView reward2Name) {
        this.root = root;
        this.contributor1Container = contributor1Container;
        this.contributor2Container = contributor2Container;
        this.contributor3Container = contributor3Container;
        this.contributor1Avatar = contributor1Avatar;
        this.contributor2Avatar = contributor2Avatar;
        this.contributor3Avatar = contributor3Avatar;
        this.reward1Icon = reward1Icon;
        this.reward2Icon = reward2Icon;
        this.reward1Container = reward1Container;
        this.reward2Container = reward2Container;
        this.challengeTitle = challengeTitle;
        this.completionTime = completionTime;
        this.contributor1Label = contributor1Label;
        this.contributor2Label = contributor2Label;
        this.contributor3Label = contributor3Label;
        this.reward1Name = reward1Name;
        this.reward2Name = reward2Name;
    }

    /**
     * Returns FrameLayout rather than View, so callers get the concrete root type without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it can supply layout parameters
     * for the root without adding it; the root is added by hand only when asked. When
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static LiveChallengeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_item_challenge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a child is missing the exception is thrown after
        // the root has already joined the parent.
        return bind(root);
    }

    /**
     * Each lookup sits inside the null check of the one before, so lookups stop at the first
     * missing view. id is reassigned before every lookup and still holds the failing ID when
     * control falls through to the throw.
     */
    public static LiveChallengeRecordBinding bind(View rootView) {
        // Declared outside the chain so the throw below can read whichever ID was tried last.
        int id;
        id = R.id.contributor1Container;
        // findChildViewById searches beneath rootView and returns null when nothing matches. The
        // generic result is cast to the declared type on assignment, so a view of another type
        // under this ID raises ClassCastException instead of the NullPointerException below.
        LinearLayout contributor1Container = ViewBindings.findChildViewById(rootView, id);
        if (contributor1Container != null) {
            id = R.id.contributor2Container;
            LinearLayout contributor2Container = ViewBindings.findChildViewById(rootView, id);
            if (contributor2Container != null) {
                id = R.id.contributor3Container;
                LinearLayout contributor3Container = ViewBindings.findChildViewById(rootView, id);
                if (contributor3Container != null) {
                    id = R.id.ivContributor1;
                    ImageView contributor1Avatar = ViewBindings.findChildViewById(rootView, id);
                    if (contributor1Avatar != null) {
                        id = R.id.ivContributor2;
                        ImageView contributor2Avatar = ViewBindings.findChildViewById(rootView, id);
                        if (contributor2Avatar != null) {
                            id = R.id.ivContributor3;
                            ImageView contributor3Avatar = ViewBindings.findChildViewById(rootView, id);
                            if (contributor3Avatar != null) {
                                id = R.id.ivReward1Icon;
                                ImageView reward1Icon = ViewBindings.findChildViewById(rootView, id);
                                if (reward1Icon != null) {
                                    id = R.id.ivReward2Icon;
                                    ImageView reward2Icon = ViewBindings.findChildViewById(rootView, id);
                                    if (reward2Icon != null) {
                                        id = R.id.reward1Container;
                                        LinearLayout reward1Container = ViewBindings.findChildViewById(rootView, id);
                                        if (reward1Container != null) {
                                            id = R.id.reward2Container;
                                            LinearLayout reward2Container = ViewBindings.findChildViewById(rootView, id);
                                            if (reward2Container != null) {
                                                id = R.id.tvChallengeTitle;
                                                TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (challengeTitle != null) {
                                                    id = R.id.tvCompletionTime;
                                                    TextView completionTime = ViewBindings.findChildViewById(rootView, id);
                                                    if (completionTime != null) {
                                                        id = R.id.tvContributor1Label;
                                                        TextView contributor1Label = ViewBindings.findChildViewById(rootView, id);
                                                        if (contributor1Label != null) {
                                                            id = R.id.tvContributor2Label;
                                                            TextView contributor2Label = ViewBindings.findChildViewById(rootView, id);
                                                            if (contributor2Label != null) {
                                                                id = R.id.tvContributor3Label;
                                                                TextView contributor3Label = ViewBindings.findChildViewById(rootView, id);
                                                                if (contributor3Label != null) {
                                                                    id = R.id.tvReward1Name;
                                                                    TextView reward1Name = ViewBindings.findChildViewById(rootView, id);
                                                                    if (reward1Name != null) {
                                                                        id = R.id.tvReward2Name;
                                                                        TextView reward2Name = ViewBindings.findChildViewById(rootView, id);
                                                                        if (reward2Name != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The cast throws ClassCastException if the layout's
                                                                            // root is not a FrameLayout, even though every child
                                                                            // was found.
                                                                            return new LiveChallengeRecordBinding((FrameLayout) rootView, contributor1Container, contributor2Container, contributor3Container, contributor1Avatar, contributor2Avatar, contributor3Avatar, reward1Icon, reward2Icon, reward1Container, reward2Container, challengeTitle, completionTime, contributor1Label, contributor2Label, contributor3Label, reward1Name, reward2Name);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivContributor2 is absent, the chain stops at its null check with id still
        // set to R.id.ivContributor2. getResourceName then turns that into the full
        // package:type/entry name used in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
