/*
 * Collects the thirteen child views of the live_dialog_gift_display layout under a FrameLayout
 * root: four LinearLayouts, a back icon, two RecyclerViews and six TextViews. inflate creates the
 * tree and passes it to bind. bind looks up each id in order and builds the binding only when all
 * are present; otherwise it throws on the first one missing. The binding only holds references and
 * sets no content, listeners or adapters.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * All fields are public and final, set once by the constructor without checks. A binding returned
 * by bind therefore never holds a null view, but one built directly can.
 */
public final class LiveGiftDisplayBinding implements ViewBinding {
	public final FrameLayout root;
	public final LinearLayout btnChallenge;
	public final LinearLayout countdownLayout;
	public final LinearLayout decorationArea;
	public final LinearLayout giftSelectionArea;
	public final ImageView backIcon;
	public final RecyclerView giftGroup1List;
	public final RecyclerView giftGroup2List;
	public final TextView challengeText;
	public final TextView countdownText;
	public final TextView giftGroup1Title;
	public final TextView giftGroup2Title;
	public final TextView subtitleText;
	public final TextView titleText;

	public LiveGiftDisplayBinding(FrameLayout root, LinearLayout btnChallenge, LinearLayout countdownLayout, LinearLayout decorationArea, LinearLayout giftSelectionArea, ImageView backIcon, RecyclerView giftGroup1List, RecyclerView giftGroup2List, TextView challengeText, TextView countdownText, TextView giftGroup1Title, TextView giftGroup2Title, TextView subtitleText, TextView titleText) { this.root = root; this.btnChallenge = btnChallenge; this.countdownLayout = countdownLayout; this.decorationArea = decorationArea; this.giftSelectionArea = giftSelectionArea; this.backIcon = backIcon; this.giftGroup1List = giftGroup1List; this.giftGroup2List = giftGroup2List; this.challengeText = challengeText; this.countdownText = countdownText; this.giftGroup1Title = giftGroup1Title; this.giftGroup2Title = giftGroup2Title; this.subtitleText = subtitleText; this.titleText = titleText; }

	@Override
	public FrameLayout getRoot() { return root; }

	/**
	 * The container is given to the inflater with attach set to false so it only provides layout
	 * params. Attaching, when requested, happens through addView, so a null container with
	 * attachToParent true fails there.
	 */
	public static LiveGiftDisplayBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.live_dialog_gift_display, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	/**
	 * The lookup order sets which id is reported when several are missing. For example, if both
	 * btnChallenge and tvTitle are absent, the first break happens at btnChallenge and only that
	 * id is reported.
	 */
	public static LiveGiftDisplayBinding bind(View view) { int id;
missingId: { id = R.id.btnChallenge;
            LinearLayout btnChallenge = ViewBindings.findChildViewById(view, id); if (btnChallenge == null) { break missingId; }

            id = R.id.countdownLayout;
            LinearLayout countdownLayout = ViewBindings.findChildViewById(view, id); if (countdownLayout == null) { break missingId; }

            id = R.id.decorationArea;
            LinearLayout decorationArea = ViewBindings.findChildViewById(view, id); if (decorationArea == null) { break missingId; }

            id = R.id.giftSelectionArea;
            LinearLayout giftSelectionArea = ViewBindings.findChildViewById(view, id); if (giftSelectionArea == null) { break missingId; }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(view, id); if (backIcon == null) { break missingId; }

            // Both gift lists are stored as bare RecyclerView references. No adapter or layout
            // manager is set here, so the caller must attach them before any items appear.
            id = R.id.rvGiftGroup1;
            RecyclerView giftGroup1List = ViewBindings.findChildViewById(view, id); if (giftGroup1List == null) { break missingId; }

            id = R.id.rvGiftGroup2;
            RecyclerView giftGroup2List = ViewBindings.findChildViewById(view, id); if (giftGroup2List == null) { break missingId; }

            id = R.id.tvChallengeText;
            TextView challengeText = ViewBindings.findChildViewById(view, id); if (challengeText == null) { break missingId; }

            id = R.id.tvCountdown;
            TextView countdownText = ViewBindings.findChildViewById(view, id); if (countdownText == null) { break missingId; }

            id = R.id.tvGiftGroup1Title;
            TextView giftGroup1Title = ViewBindings.findChildViewById(view, id); if (giftGroup1Title == null) { break missingId; }

            id = R.id.tvGiftGroup2Title;
            TextView giftGroup2Title = ViewBindings.findChildViewById(view, id); if (giftGroup2Title == null) { break missingId; }

            id = R.id.tvSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id); if (subtitleText == null) { break missingId; }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id); if (titleText == null) { break missingId; }

            // The cast requires the layout root to be a FrameLayout. A root of any other type
            // throws a ClassCastException here, after all lookups have already succeeded.
            return new LiveGiftDisplayBinding((FrameLayout) view, btnChallenge, countdownLayout, decorationArea, giftSelectionArea, backIcon, giftGroup1List, giftGroup2List, challengeText, countdownText, giftGroup1Title, giftGroup2Title, subtitleText, titleText);
        }
        // Reached only by a break, with id still set to the lookup that returned null.
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
