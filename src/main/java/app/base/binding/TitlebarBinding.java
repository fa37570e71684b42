/*
 * Binds the base_layout_titlebar layout: a RelativeLayout root with three ImageViews and two
 * TextViews. The three-argument inflate inflates the layout and passes the root to bind. bind
 * looks up the five children in order, throws on the first one missing, and otherwise returns a
 * binding in which rootView and containerLayout are the same RelativeLayout.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView baseIvRight1;

  @NonNull
  public final ImageView baseIvRight2;

  @NonNull
  public final TextView baseTvRight;

  @NonNull
  public final TextView baseTvTitle;

  /**
   * containerLayout is the last parameter though its field is declared second; bind passes the
   * root for both it and rootView.
   */
  public TitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseIvBack, @NonNull ImageView baseIvRight1,
      @NonNull ImageView baseIvRight2, @NonNull TextView baseTvRight,
      @NonNull TextView baseTvTitle, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.baseIvBack = baseIvBack;
    this.baseIvRight1 = baseIvRight1;
    this.baseIvRight2 = baseIvRight2;
    this.baseTvRight = baseTvRight;
    this.baseTvTitle = baseTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and a null parent, addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is set before each lookup so the throw below names the child that failed, e.g.
    // R.id.base_iv_right2 when only the back and first right views are present.
    missingId: {
      id = R.id.base_iv_back;
      ImageView baseIvBack = ViewBindings.findChildViewById(rootView, id);
      if (baseIvBack == null) {
        break missingId;
      }

      id = R.id.base_iv_right1;
      ImageView baseIvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (baseIvRight1 == null) {
        break missingId;
      }

      id = R.id.base_iv_right2;
      ImageView baseIvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (baseIvRight2 == null) {
        break missingId;
      }

      id = R.id.base_tv_right;
      TextView baseTvRight = ViewBindings.findChildViewById(rootView, id);
      if (baseTvRight == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTitle == null) {
        break missingId;
      }

      // Casts once and reuses the result for both rootView and containerLayout; a root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;
      return new TitlebarBinding(containerLayout, baseIvBack, baseIvRight1, baseIvRight2,
          baseTvRight, baseTvTitle, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
