/*
 * Gives typed access to the views of the activity_dynamic_post layout, whose root is a
 * NestedScrollView. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on an existing tree. bind resolves each
 * required child by id in a fixed order, stops at the first that is missing, and passes everything
 * to the constructor, which only stores references. The root is also stored as scrollView, so both
 * fields point at the same object.
 */
package app.dynamic.binding;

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

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.DynamicFriendSelectView;

public final class ActivityDynamicPostBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. The same object is also stored in scrollView, so a change made
   * through either field shows in both.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final DynamicFriendSelectView dynamicFriend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flShareInfo;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgShareDel;

  @NonNull
  public final ImageView imgSharePic;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView imgVideoDel;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final LinearLayout llCommentYou;

  @NonNull
  public final LinearLayout llDynamicCheckContainer;

  @NonNull
  public final LinearLayout llEventCheckContainer;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llSeeYou;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not looked up by id. bind fills it with the root cast to NestedScrollView, so it is never a
   * separate view inside the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvSeeStatus;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareUserName;

  @NonNull
  public final TextView tvVideoTime;

  public ActivityDynamicPostBinding(@NonNull NestedScrollView rootView,
      @NonNull DynamicFriendSelectView dynamicFriend, @NonNull EditText etContent,
      @NonNull FrameLayout flShareInfo, @NonNull FrameLayout flVideo,
      @NonNull ImageView imgShareDel, @NonNull ImageView imgSharePic,
      @NonNull ImageView imgVideoCover, @NonNull ImageView imgVideoDel,
      @NonNull ImageView imgVideoPlay, @NonNull LinearLayout llCommentYou,
      @NonNull LinearLayout llDynamicCheckContainer, @NonNull LinearLayout llEventCheckContainer,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llSeeYou,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCommentStatus, @NonNull TextView tvContentCount,
      @NonNull TextView tvSeeStatus, @NonNull TextView tvShareContent,
      @NonNull TextView tvShareUserName, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.dynamicFriend = dynamicFriend;
    this.etContent = etContent;
    this.flShareInfo = flShareInfo;
    this.flVideo = flVideo;
    this.imgShareDel = imgShareDel;
    this.imgSharePic = imgSharePic;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoDel = imgVideoDel;
    this.imgVideoPlay = imgVideoPlay;
    this.llCommentYou = llCommentYou;
    this.llDynamicCheckContainer = llDynamicCheckContainer;
    this.llEventCheckContainer = llEventCheckContainer;
    this.llFriend = llFriend;
    this.llSeeYou = llSeeYou;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.tvCommentStatus = tvCommentStatus;
    this.tvContentCount = tvContentCount;
    this.tvSeeStatus = tvSeeStatus;
    this.tvShareContent = tvShareContent;
    this.tvShareUserName = tvShareUserName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is detached and its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches manually afterwards. This matters because
    // inflating with attach true would return the parent rather than the layout root that bind
    // needs. Passing parent anyway lets the inflater build layout params suited to it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and each one assigns id first. A break therefore leaves id
    // at the first missing view, and later views are never checked. Each result goes into a typed
    // local, so a view found under the right id but of another type fails with ClassCastException
    // instead of this block's message.
    missingId: {
      id = R.id.dynamic_friend;
      DynamicFriendSelectView dynamicFriend = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFriend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_share_info;
      FrameLayout flShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (flShareInfo == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.img_share_del;
      ImageView imgShareDel = ViewBindings.findChildViewById(rootView, id);
      if (imgShareDel == null) {
        break missingId;
      }

      id = R.id.img_share_pic;
      ImageView imgSharePic = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePic == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_del;
      ImageView imgVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoDel == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_comment_you;
      LinearLayout llCommentYou = ViewBindings.findChildViewById(rootView, id);
      if (llCommentYou == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_check_container;
      LinearLayout llDynamicCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicCheckContainer == null) {
        break missingId;
      }

      id = R.id.ll_event_check_container;
      LinearLayout llEventCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEventCheckContainer == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_see_you;
      LinearLayout llSeeYou = ViewBindings.findChildViewById(rootView, id);
      if (llSeeYou == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step cannot break out. A root that is
      // not a NestedScrollView throws ClassCastException here, before the remaining text views are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_comment_status;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_see_status;
      TextView tvSeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeStatus == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_user_name;
      TextView tvShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ActivityDynamicPostBinding((NestedScrollView) rootView, dynamicFriend, etContent,
          flShareInfo, flVideo, imgShareDel, imgSharePic, imgVideoCover, imgVideoDel, imgVideoPlay,
          llCommentYou, llDynamicCheckContainer, llEventCheckContainer, llFriend, llSeeYou,
          recycler, scrollView, tvCommentStatus, tvContentCount, tvSeeStatus, tvShareContent,
          tvShareUserName, tvVideoTime);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // name, so a missing tv_video_time produces a message ending in id/tv_video_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers of bind and inflate never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
