/*
 * Gives typed access to the views of the main_item_discover_second_item layout. inflate creates
 * the view tree and hands its root to bind. bind finds the image and name children by id and keeps
 * them in final fields, together with the root cast to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

/**
 * A view binding class for the layout {@code main_item_discover_second_item}.
 */
public final class DiscoverSecondItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondName;

  private DiscoverSecondItemBinding(@NonNull FrameLayout root, @NonNull ImageView secondImage,
      @NonNull TextView secondName) {
    this.root = root;
    this.secondImage = secondImage;
    this.secondName = secondName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent supply layout params.
    // The view is attached below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_discover_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSecondItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_iv_item_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.main_tv_item_second_name;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      return new DiscoverSecondItemBinding((FrameLayout) rootView, secondImage, secondName);
    }
    // id still holds the lookup that failed. If both children are absent, only the image id is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
