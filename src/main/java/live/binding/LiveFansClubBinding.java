/*
 * Gives typed access to the sixteen child views of the live_dialog_fans_club layout, under a
 * LinearLayout root: avatars, action icons, a level tag, two layouts, texts and a progress bar.
 * inflate creates the view tree and hands it to bind. bind resolves each id in a fixed order and
 * either builds the binding from all of them or throws on the first one that is absent. Callers
 * then read the public final fields directly.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * Each field is final and set once by the constructor, which stores its arguments without checking
 * them. A binding built through bind therefore has no null fields, while one built by calling the
 * constructor directly may.
 */
public final class LiveFansClubBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView avatar;
	public final ImageView avatar1;
	public final ImageView avatar2;
	public final ImageView avatar3;
	public final ImageView backButton;
	public final ImageView editButton;
	public final ImageView moreButton;
	public final ImageView levelTag;
	public final LinearLayout inviteJoinLayout;
	public final LinearLayout joinFansClubLayout;
	public final TextView name;
	public final ProgressBar progress;
	public final TextView allUserText;
	public final TextView inviteText;
	public final TextView nextLevelText;
	public final ImageView selfAvatar;

	public LiveFansClubBinding(LinearLayout root, ImageView avatar, ImageView avatar1, ImageView avatar2, ImageView avatar3, ImageView backButton, ImageView editButton, ImageView moreButton, ImageView levelTag, LinearLayout inviteJoinLayout, LinearLayout joinFansClubLayout, TextView name, ProgressBar progress, TextView allUserText, TextView inviteText, TextView nextLevelText, ImageView selfAvatar) { this.root = root; this.avatar = avatar; this.avatar1 = avatar1; this.avatar2 = avatar2; this.avatar3 = avatar3; this.backButton = backButton; this.editButton = editButton; this.moreButton = moreButton; this.levelTag = levelTag; this.inviteJoinLayout = inviteJoinLayout; this.joinFansClubLayout = joinFansClubLayout; this.name = name; this.progress = progress; this.allUserText = allUserText; this.inviteText = inviteText; this.nextLevelText = nextLevelText; this.selfAvatar = selfAvatar; }

	@Override
	public LinearLayout getRoot() { return root; }

	/**
	 * The root is inflated with attach set to false even when attachToParent is true, so the
	 * container only supplies layout params. It is then added with addView, which needs a non-null
	 * container in that case.
	 */
	public static LiveFansClubBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.live_dialog_fans_club, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	/**
	 * Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
	 * even if several are absent. The block label missingId and the later local String of the same
	 * name live in separate namespaces and do not conflict.
	 */
	public static LiveFansClubBinding bind(View view) { int id;
missingId: { id = R.id.fans_club_img_avatar;
            ImageView avatar = ViewBindings.findChildViewById(view, id); if (avatar == null) { break missingId; }

            id = R.id.fans_club_img_avatar1;
            ImageView avatar1 = ViewBindings.findChildViewById(view, id); if (avatar1 == null) { break missingId; }

            id = R.id.fans_club_img_avatar2;
            ImageView avatar2 = ViewBindings.findChildViewById(view, id); if (avatar2 == null) { break missingId; }

            id = R.id.fans_club_img_avatar3;
            ImageView avatar3 = ViewBindings.findChildViewById(view, id); if (avatar3 == null) { break missingId; }

            id = R.id.fans_club_img_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id); if (backButton == null) { break missingId; }

            id = R.id.fans_club_img_edit;
            ImageView editButton = ViewBindings.findChildViewById(view, id); if (editButton == null) { break missingId; }

            id = R.id.fans_club_img_more;
            ImageView moreButton = ViewBindings.findChildViewById(view, id); if (moreButton == null) { break missingId; }

            id = R.id.fans_club_level_tag;
            ImageView levelTag = ViewBindings.findChildViewById(view, id); if (levelTag == null) { break missingId; }

            id = R.id.fans_club_ll_invite_join;
            LinearLayout inviteJoinLayout = ViewBindings.findChildViewById(view, id); if (inviteJoinLayout == null) { break missingId; }

            id = R.id.fans_club_ll_join_fans_club;
            LinearLayout joinFansClubLayout = ViewBindings.findChildViewById(view, id); if (joinFansClubLayout == null) { break missingId; }

            id = R.id.fans_club_name;
            TextView name = ViewBindings.findChildViewById(view, id); if (name == null) { break missingId; }

            id = R.id.fans_club_progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id); if (progress == null) { break missingId; }

            id = R.id.fans_club_tv_all_user;
            TextView allUserText = ViewBindings.findChildViewById(view, id); if (allUserText == null) { break missingId; }

            id = R.id.fans_club_tv_invite;
            TextView inviteText = ViewBindings.findChildViewById(view, id); if (inviteText == null) { break missingId; }

            id = R.id.fans_club_tv_next_level;
            TextView nextLevelText = ViewBindings.findChildViewById(view, id); if (nextLevelText == null) { break missingId; }

            // img_self_avatar is looked up last, so a miss here is reported only after all fifteen
            // earlier views were found.
            id = R.id.img_self_avatar;
            ImageView selfAvatar = ViewBindings.findChildViewById(view, id); if (selfAvatar == null) { break missingId; }

            // Arguments must follow the constructor's parameter order. Several neighbouring
            // parameters share the type ImageView or TextView, so swapping two of them would still
            // compile but would bind the wrong views.
            return new LiveFansClubBinding((LinearLayout) view, avatar, avatar1, avatar2, avatar3, backButton, editButton, moreButton, levelTag, inviteJoinLayout, joinFansClubLayout, name, progress, allUserText, inviteText, nextLevelText, selfAvatar);
        }
        // Reached only through a break, when id holds the id whose lookup returned null. For
        // example, a missing fans_club_progress leaves id at that value after the eleven earlier
        // lookups succeeded, and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
