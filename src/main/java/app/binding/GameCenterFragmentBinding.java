/*
 * Holds typed references to the seven required child views of the main_fragment_game_center
 * layout, plus its LinearLayout root. inflate builds the view tree and always finishes through
 * bind, so views built either way pass the same id lookups. bind throws an exception rather than
 * returning a partly filled object. The fields are final and set once in the private constructor,
 * so an instance reflects the tree as it was when bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

/**
 * A view binding class for the layout {@code main_fragment_game_center}.
 */
public final class GameCenterFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout mydiamondContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView mydiamondText;

  @NonNull
  public final TextView nameText;

  /**
   * Private, so an instance can only be obtained through bind, which has already checked every
   * argument against null.
   */
  private GameCenterFragmentBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout mydiamondContainer, @NonNull ImageView avatar,
      @NonNull ImageView rankIcon, @NonNull RelativeLayout topLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView mydiamondText,
      @NonNull TextView nameText) {
    this.root = root;
    this.mydiamondContainer = mydiamondContainer;
    this.avatar = avatar;
    this.rankIcon = rankIcon;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.mydiamondText = mydiamondText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, while parent, if given, still
    // supplies layout params. The manual addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_fragment_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view that was not found. For example, if the rank icon is missing, the
    // avatar check has already passed and the message names the rank id, whatever follows it.
    missingId: {
      id = R.id.main_fl_gamecenter_mydiamond;
      FrameLayout mydiamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (mydiamondContainer == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.main_rl_gamecenter_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.main_rv_gamecenter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main_tv_gamecenter_mydiamond;
      TextView mydiamondText = ViewBindings.findChildViewById(rootView, id);
      if (mydiamondText == null) {
        break missingId;
      }

      id = R.id.main_tv_gamecenter_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new GameCenterFragmentBinding((LinearLayout) rootView, mydiamondContainer, avatar,
          rankIcon, topLayout, recyclerView, mydiamondText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
