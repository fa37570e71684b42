/*
 * Binds the family-creation screen, a FrameLayout root holding two edit fields for the family's
 * intro and name, back, avatar and name-background images, and text views for create, family name
 * and title. Either inflate overload creates the tree detached and calls bind. bind resolves eight
 * children by id in a fixed order. On the first one that is missing it throws a
 * NullPointerException naming that id; otherwise it returns a holder with final fields. getRoot
 * exposes the root FrameLayout so it can be attached or shown.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * View binding for the layout file mine_activity_family_create.xml.
 */
public final class FamilyCreateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etFamilyIntro;

  @NonNull
  public final EditText etFamilyName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFamilyAvatar;

  @NonNull
  public final ImageView imgFamilyNameBg;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvTitle;

  public FamilyCreateBinding(@NonNull FrameLayout root, @NonNull EditText etFamilyIntro,
      @NonNull EditText etFamilyName, @NonNull ImageView imgBack,
      @NonNull ImageView imgFamilyAvatar, @NonNull ImageView imgFamilyNameBg,
      @NonNull TextView tvCreate, @NonNull TextView tvFamilyName, @NonNull TextView tvTitle) {
    this.root = root;
    this.etFamilyIntro = etFamilyIntro;
    this.etFamilyName = etFamilyName;
    this.imgBack = imgBack;
    this.imgFamilyAvatar = imgFamilyAvatar;
    this.imgFamilyNameBg = imgFamilyNameBg;
    this.tvCreate = tvCreate;
    this.tvFamilyName = tvFamilyName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static FamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is added to parent with addView
   * rather than by the inflater.
   */
  @NonNull
  public static FamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_family_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The eight lookups run in the order below; the first null breaks out, so a later missing view
    // is reported only once the earlier ones exist.
    missingId: {
      id = R.id.mine_et_family_intro;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // but a different type throws ClassCastException instead of returning null.
      EditText etFamilyIntro = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyIntro == null) {
        break missingId;
      }

      id = R.id.mine_et_family_name;
      EditText etFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyName == null) {
        break missingId;
      }

      id = R.id.mine_img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mine_img_family_avatar;
      ImageView imgFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.mine_img_family_name_bg;
      ImageView imgFamilyNameBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyNameBg == null) {
        break missingId;
      }

      id = R.id.mine_tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not looked up; a root of another type throws
      // ClassCastException.
      return new FamilyCreateBinding((FrameLayout) rootView, etFamilyIntro, etFamilyName, imgBack,
          imgFamilyAvatar, imgFamilyNameBg, tvCreate, tvFamilyName, tvTitle);
    }
    // Reached only by a break; getResourceName throws Resources.NotFoundException instead if the
    // id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
