/*
 * Binds the story share item layout, giving typed access to its cover and video tag images and its
 * content and video time texts. inflate creates the item, optionally attaching it to a parent, and
 * bind resolves the four children by id. bind throws as soon as one is absent, so every field of a
 * built binding is non-null.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class StoryShareItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivCover;

  public final ImageView ivVideoTag;

  public final TextView tvContent;

  public final TextView tvVideoTime;

  public StoryShareItemBinding(LinearLayout rootView, ImageView ivCover,
      ImageView ivVideoTag, TextView tvContent, TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideoTag = ivVideoTag;
    this.tvContent = tvContent;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StoryShareItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_item_story_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryShareItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.message_img_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.message_img_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.message_tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new StoryShareItemBinding((LinearLayout) rootView, ivCover, ivVideoTag, tvContent,
          tvVideoTime);
    }
    // Only the first missing id is reported, since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
