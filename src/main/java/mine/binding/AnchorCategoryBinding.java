/*
 * Holds typed references to the root FrameLayout and the 24 child views of the
 * mine_fragment_anchor_category layout, so callers read fields instead of searching the tree
 * themselves. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each child by ID in a fixed order and hands them all to the constructor. If
 * any child is not found, bind throws NullPointerException naming the first absent ID, so no
 * instance exists with a null field. Fields are final and set once, and the binding keeps no other
 * state.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AnchorCategoryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a layout whose root element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of four EditText fields of the same type; the constructor cannot tell them apart, so their
   * argument order must match bind's lookup order.
   */
  @NonNull
  public final EditText agencyIdEdit;

  @NonNull
  public final EditText fansNumberEdit;

  @NonNull
  public final EditText homePageLinkEdit;

  @NonNull
  public final EditText whatsAppEdit;

  @NonNull
  public final ImageView agencyIdSearchImage;

  @NonNull
  public final ImageView agencySearchAvatarImage;

  @NonNull
  public final TextView agencySearchNameText;

  @NonNull
  public final TextView agencySearchUidText;

  @NonNull
  public final LinearLayout agencyContainer;

  /**
   * One of two RecyclerView fields, with mediaRecycler; this class sets neither an adapter nor a
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView agencyRecycler;

  @NonNull
  public final ImageView categoryAgencyImage;

  @NonNull
  public final ImageView categorySoloImage;

  @NonNull
  public final LinearLayout agencyInfoSelect;

  @NonNull
  public final LinearLayout socialMediaInfo;

  @NonNull
  public final ImageView socialMediaNoImage;

  @NonNull
  public final ImageView socialMediaYesImage;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout soloContainer;

  @NonNull
  public final ImageView stepBaseline;

  @NonNull
  public final ImageView userAvatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userUidText;

  /**
   * Arguments are positional and many share a type: four EditTexts, several ImageViews and
   * TextViews, and LinearLayouts. Swapping two of the same type compiles but binds the fields to
   * the wrong views. The parameter order follows bind's lookup order, not the field declaration
   * order above. Nothing is checked here; the non-null guarantee comes from bind.
   */
  public AnchorCategoryBinding(@NonNull FrameLayout rootView, @NonNull EditText agencyIdEdit,
      @NonNull EditText fansNumberEdit, @NonNull EditText homePageLinkEdit,
      @NonNull EditText whatsAppEdit, @NonNull ImageView agencyIdSearchImage,
      @NonNull ImageView agencySearchAvatarImage, @NonNull TextView agencySearchNameText,
      @NonNull TextView agencySearchUidText, @NonNull ImageView userAvatarImage,
      @NonNull TextView userNameText, @NonNull TextView userUidText,
      @NonNull ImageView categoryAgencyImage, @NonNull ImageView categorySoloImage,
      @NonNull ImageView socialMediaNoImage, @NonNull ImageView socialMediaYesImage,
      @NonNull LinearLayout agencyContainer, @NonNull LinearLayout socialMediaInfo,
      @NonNull LinearLayout soloContainer, @NonNull ImageView stepBaseline,
      @NonNull TextView nextStepText, @NonNull RecyclerView agencyRecycler,
      @NonNull RecyclerView mediaRecycler, @NonNull LinearLayout agencyInfoSelect,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.agencyIdEdit = agencyIdEdit;
    this.fansNumberEdit = fansNumberEdit;
    this.homePageLinkEdit = homePageLinkEdit;
    this.whatsAppEdit = whatsAppEdit;
    this.agencyIdSearchImage = agencyIdSearchImage;
    this.agencySearchAvatarImage = agencySearchAvatarImage;
    this.agencySearchNameText = agencySearchNameText;
    this.agencySearchUidText = agencySearchUidText;
    this.agencyContainer = agencyContainer;
    this.agencyRecycler = agencyRecycler;
    this.categoryAgencyImage = categoryAgencyImage;
    this.categorySoloImage = categorySoloImage;
    this.agencyInfoSelect = agencyInfoSelect;
    this.socialMediaInfo = socialMediaInfo;
    this.socialMediaNoImage = socialMediaNoImage;
    this.socialMediaYesImage = socialMediaYesImage;
    this.mediaRecycler = mediaRecycler;
    this.nextStepText = nextStepText;
    this.scrollView = scrollView;
    this.soloContainer = soloContainer;
    this.stepBaseline = stepBaseline;
    this.userAvatarImage = userAvatarImage;
    this.userNameText = userNameText;
    this.userUidText = userUidText;
  }

  /**
   * Returns the same view that was given to bind, typed as FrameLayout; this is the view to add to
   * a window or parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * and nothing is attached; the caller decides where the root goes.
   */
  @NonNull
  public static AnchorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies LayoutParams to the inflater. Attaching is done by hand
   * afterwards, so the returned root is the inflated view itself and not the parent, which
   * LayoutInflater returns when attachToRoot is true.
   */
  @NonNull
  public static AnchorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_anchor_category, parent, false);
    // The view is added before bind runs, so if bind then throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, and it is the last step of both inflate
   * overloads.
   */
  @NonNull
  public static AnchorCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Each step stores the ID in id and then looks it up, and a null result breaks out with id
    // still naming that view. For example, if et_agency_id and et_what_app are both absent, the
    // first check breaks, so only et_agency_id is reported.
    missingId: {
      id = R.id.et_agency_id;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the local's declared type, so a view found under this ID but of another class
      // throws ClassCastException instead of being reported as missing.
      EditText agencyIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (agencyIdEdit == null) {
        break missingId;
      }

      id = R.id.et_fans_number;
      EditText fansNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (fansNumberEdit == null) {
        break missingId;
      }

      id = R.id.et_home_page_link;
      EditText homePageLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (homePageLinkEdit == null) {
        break missingId;
      }

      id = R.id.et_what_app;
      EditText whatsAppEdit = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppEdit == null) {
        break missingId;
      }

      id = R.id.img_agency_id_search;
      ImageView agencyIdSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (agencyIdSearchImage == null) {
        break missingId;
      }

      id = R.id.img_agency_search_avatar;
      ImageView agencySearchAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (agencySearchAvatarImage == null) {
        break missingId;
      }

      id = R.id.img_agency_search_name;
      // This lookup and the ones for img_agency_search_UID, img_agency_search_user_name and
      // img_agency_search_user_UID expect TextViews. The cast follows the declared local type, not
      // the ID's name.
      TextView agencySearchNameText = ViewBindings.findChildViewById(rootView, id);
      if (agencySearchNameText == null) {
        break missingId;
      }

      id = R.id.img_agency_search_UID;
      TextView agencySearchUidText = ViewBindings.findChildViewById(rootView, id);
      if (agencySearchUidText == null) {
        break missingId;
      }

      id = R.id.img_agency_search_user_avatar;
      ImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.img_agency_search_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.img_agency_search_user_UID;
      TextView userUidText = ViewBindings.findChildViewById(rootView, id);
      if (userUidText == null) {
        break missingId;
      }

      id = R.id.img_category_agency;
      ImageView categoryAgencyImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryAgencyImage == null) {
        break missingId;
      }

      id = R.id.img_category_solo;
      ImageView categorySoloImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySoloImage == null) {
        break missingId;
      }

      id = R.id.img_social_media_no;
      ImageView socialMediaNoImage = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaNoImage == null) {
        break missingId;
      }

      id = R.id.img_social_media_yes;
      ImageView socialMediaYesImage = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaYesImage == null) {
        break missingId;
      }

      id = R.id.ll_agency_container;
      LinearLayout agencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (agencyContainer == null) {
        break missingId;
      }

      id = R.id.ll_social_media_info;
      LinearLayout socialMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaInfo == null) {
        break missingId;
      }

      id = R.id.ll_solo_container;
      LinearLayout soloContainer = ViewBindings.findChildViewById(rootView, id);
      if (soloContainer == null) {
        break missingId;
      }

      id = R.id.mine_step_baseline;
      ImageView stepBaseline = ViewBindings.findChildViewById(rootView, id);
      if (stepBaseline == null) {
        break missingId;
      }

      id = R.id.mine_tv_next_step;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.recycler_agency;
      RecyclerView agencyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agencyRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_media;
      RecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.rl_agency_info_select;
      LinearLayout agencyInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (agencyInfoSelect == null) {
        break missingId;
      }

      // This is the last of the 24 lookups, so reaching the return below means every child was
      // found.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type would be.
      return new AnchorCategoryBinding((FrameLayout) rootView, agencyIdEdit, fansNumberEdit,
          homePageLinkEdit, whatsAppEdit, agencyIdSearchImage, agencySearchAvatarImage,
          agencySearchNameText, agencySearchUidText, userAvatarImage, userNameText, userUidText,
          categoryAgencyImage, categorySoloImage, socialMediaNoImage, socialMediaYesImage,
          agencyContainer, socialMediaInfo, soloContainer, stepBaseline, nextStepText,
          agencyRecycler, mediaRecycler, agencyInfoSelect, scrollView);
    }
    // id still holds the ID that failed. getResourceName turns it into package:id/entry form,
    // ending in id/et_fans_number when that view is the absent one. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name in its message, so the caller sees which view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
