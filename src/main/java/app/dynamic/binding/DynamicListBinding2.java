/*
 * Binds the views of the item_dynamic_list layout to typed final fields, for code that fills in
 * one list row. inflate creates the row without attaching it, optionally adds it to parent, and
 * then calls bind. bind resolves forty-two child views in a fixed order and builds the object only
 * if all are found; otherwise it throws an exception naming the first missing resource. The root
 * itself is cast to ExposureLinearLayout and stored twice, as rootView and as exposureLayout. Many
 * children come in pairs, one with "share" in its ID, and bind requires both halves of every pair.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.NewDynamicThreeGridLayout;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.wp.exposure.view.ExposureLinearLayout;

import xyz.doikki.videocontroller.component.PrepareView;

public final class DynamicListBinding2 implements ViewBinding {
  /**
   * Holds the same instance as exposureLayout, because bind passes its cast root as both the first
   * and the nineteenth constructor argument.
   */
  public final ExposureLinearLayout rootView;

  /**
   * The first view bind looks up. If it is absent, no other lookup runs and the message names
   * common_living_state.
   */
  public final FrameLayout commonLivingState;

  /**
   * gridImg and gridShareImg share one class but use the IDs grid_img and grid_share_img. bind
   * requires both, so a layout missing either one fails to bind.
   */
  public final NewDynamicThreeGridLayout gridImg;

  public final NewDynamicThreeGridLayout gridShareImg;

  public final ImageView imgEventVote;

  public final ImageView imgGift;

  public final ImageView imgLike;

  public final ImageView imgMore;

  public final ImageView imgMsg;

  /**
   * itemPlayerContainer and itemSharePlayerContainer are both CardView, and both are required.
   * Each pairs with one of the two PrepareView fields below by name only; bind does not check any
   * nesting between them.
   */
  public final CardView itemPlayerContainer;

  public final CardView itemSharePlayerContainer;

  public final LinearLayout llEventVote;

  public final ImageView mineIvAvatar;

  public final ImageView mineIvCountry;

  public final ImageView mineIvHaveStory;

  public final FrameLayout mineLayoutAvatar;

  public final LinearLayout mineLayoutPic;

  public final FrameLayout mineLayoutUserRelationStatus;

  /**
   * This is not a child lookup. bind fills it by casting the root view itself, so it is non-null
   * whenever the object is built through bind.
   */
  public final ExposureLinearLayout exposureLayout;

  public final UserLabelLayout mineRvLabel;

  /**
   * Cast to TextView in bind, so the layout must declare a TextView or a subclass of it under
   * mine_share_container_invalid.
   */
  public final TextView mineShareContainerInvalid;

  public final ImageView mineShareIvAvatar;

  public final ImageView mineShareIvCountry;

  public final FrameLayout mineShareLayoutAvatar;

  public final LinearLayout mineShareLayoutPic;

  public final LinearLayout mineShareLlInfo;

  public final UserLabelLayout mineShareRvLabel;

  /**
   * mineShareTvUserNameGender and mineTvUserNameGender are both plain TextView, so the compiler
   * cannot catch these two swapped in the constructor call.
   */
  public final TextView mineShareTvUserNameGender;

  public final TextView mineTvUserNameGender;

  public final TextView tvContent;

  public final TextView tvEventVoteCount;

  public final TextView tvGiftCount;

  public final TextView tvLikeCount;

  /**
   * Typed GenderWithAgeView despite the tv prefix. bind casts to that class, so a TextView under
   * tv_line_sex throws ClassCastException rather than the missing-view exception. tvShareLineSex
   * follows the same rule.
   */
  public final GenderWithAgeView tvLineSex;

  public final TextView tvMsgCount;

  public final TextView tvShareContent;

  public final GenderWithAgeView tvShareLineSex;

  public final TextView tvTime;

  public final TextView tvViewCount;

  /**
   * videoShareView and videoView are both PrepareView and both required. bind looks up
   * video_share_view first, so if both are absent the message names video_share_view.
   */
  public final PrepareView videoShareView;

  public final PrepareView videoView;

  /**
   * The three trailing fields are typed as plain View. bind stores them without a cast, so any
   * view class under these IDs is accepted, and only absence makes bind fail.
   */
  public final View viewBoardLine;

  public final View viewShareBoardLine;

  public final View viewUserStatus;

  /**
   * Takes the root plus forty-three children, forty-four parameters in all, and stores them
   * without checks. Many parameters share a type, eleven of them TextView, so the argument order
   * in bind's call must match this list exactly; a swap would compile but put views in the wrong
   * fields.
   */
  public DynamicListBinding2(ExposureLinearLayout rootView, FrameLayout commonLivingState,
      NewDynamicThreeGridLayout gridImg, NewDynamicThreeGridLayout gridShareImg,
      ImageView imgEventVote, ImageView imgGift, ImageView imgLike, ImageView imgMore,
      ImageView imgMsg, CardView itemPlayerContainer, CardView itemSharePlayerContainer, LinearLayout llEventVote,
      ImageView mineIvAvatar, ImageView mineIvCountry, ImageView mineIvHaveStory, FrameLayout mineLayoutAvatar,
      LinearLayout mineLayoutPic, FrameLayout mineLayoutUserRelationStatus, ExposureLinearLayout exposureLayout,
      UserLabelLayout mineRvLabel, TextView mineShareContainerInvalid, ImageView mineShareIvAvatar,
      ImageView mineShareIvCountry, FrameLayout mineShareLayoutAvatar, LinearLayout mineShareLayoutPic,
      LinearLayout mineShareLlInfo, UserLabelLayout mineShareRvLabel, TextView mineShareTvUserNameGender,
      TextView mineTvUserNameGender, TextView tvContent, TextView tvEventVoteCount, TextView tvGiftCount,
      TextView tvLikeCount, GenderWithAgeView tvLineSex, TextView tvMsgCount, TextView tvShareContent,
      GenderWithAgeView tvShareLineSex, TextView tvTime, TextView tvViewCount,
      PrepareView videoShareView, PrepareView videoView, View viewBoardLine, View viewShareBoardLine, View viewUserStatus) {
    this.rootView = rootView;
    this.commonLivingState = commonLivingState;
    this.gridImg = gridImg;
    this.gridShareImg = gridShareImg;
    this.imgEventVote = imgEventVote;
    this.imgGift = imgGift;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgMsg = imgMsg;
    this.itemPlayerContainer = itemPlayerContainer;
    this.itemSharePlayerContainer = itemSharePlayerContainer;
    this.llEventVote = llEventVote;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvCountry = mineIvCountry;
    this.mineIvHaveStory = mineIvHaveStory;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.mineLayoutPic = mineLayoutPic;
    this.mineLayoutUserRelationStatus = mineLayoutUserRelationStatus;
    this.exposureLayout = exposureLayout;
    this.mineRvLabel = mineRvLabel;
    this.mineShareContainerInvalid = mineShareContainerInvalid;
    this.mineShareIvAvatar = mineShareIvAvatar;
    this.mineShareIvCountry = mineShareIvCountry;
    this.mineShareLayoutAvatar = mineShareLayoutAvatar;
    this.mineShareLayoutPic = mineShareLayoutPic;
    this.mineShareLlInfo = mineShareLlInfo;
    this.mineShareRvLabel = mineShareRvLabel;
    this.mineShareTvUserNameGender = mineShareTvUserNameGender;
    this.mineTvUserNameGender = mineTvUserNameGender;
    this.tvContent = tvContent;
    this.tvEventVoteCount = tvEventVoteCount;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLineSex = tvLineSex;
    this.tvMsgCount = tvMsgCount;
    this.tvShareContent = tvShareContent;
    this.tvShareLineSex = tvShareLineSex;
    this.tvTime = tvTime;
    this.tvViewCount = tvViewCount;
    this.videoShareView = videoShareView;
    this.videoView = videoView;
    this.viewBoardLine = viewBoardLine;
    this.viewShareBoardLine = viewShareBoardLine;
    this.viewUserStatus = viewUserStatus;
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  public static DynamicListBinding2 bind(View view) {
    // Each step sets id before the lookup, so when a lookup returns null, id is exactly the ID
    // that failed. The code after the nested ifs relies on that.
    int id = R.id.common_living_state;
    // findChildViewById searches below the given view, not the view itself, so a child that
    // carries the root's own ID would not be found here.
    FrameLayout commonLivingState = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (commonLivingState != null) {
      id = R.id.grid_img;
      NewDynamicThreeGridLayout gridImg = (NewDynamicThreeGridLayout) ViewBindings.findChildViewById(view, id);
      if (gridImg != null) {
        id = R.id.grid_share_img;
        NewDynamicThreeGridLayout gridShareImg = (NewDynamicThreeGridLayout) ViewBindings.findChildViewById(view, id);
        if (gridShareImg != null) {
          id = R.id.img_event_vote;
          ImageView imgEventVote = (ImageView) ViewBindings.findChildViewById(view, id);
          if (imgEventVote != null) {
            id = R.id.img_gift;
            ImageView imgGift = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgGift != null) {
              id = R.id.img_like;
              ImageView imgLike = (ImageView) ViewBindings.findChildViewById(view, id);
              if (imgLike != null) {
                id = R.id.img_more;
                ImageView imgMore = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgMore != null) {
                  id = R.id.img_msg;
                  ImageView imgMsg = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (imgMsg != null) {
                    id = R.id.item_player_container;
                    CardView itemPlayerContainer = (CardView) ViewBindings.findChildViewById(view, id);
                    // Both player containers must exist before the lookups move on to
                    // ll_event_vote and the user-info views.
                    if (itemPlayerContainer != null) {
                      id = R.id.item_share_player_container;
                      CardView itemSharePlayerContainer = (CardView) ViewBindings.findChildViewById(view, id);
                      if (itemSharePlayerContainer != null) {
                        id = R.id.ll_event_vote;
                        LinearLayout llEventVote = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llEventVote != null) {
                          id = R.id.mine_iv_avatar;
                          ImageView mineIvAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                          if (mineIvAvatar != null) {
                            id = R.id.mine_iv_country;
                            ImageView mineIvCountry = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (mineIvCountry != null) {
                              id = R.id.mine_iv_have_story;
                              ImageView mineIvHaveStory = (ImageView) ViewBindings.findChildViewById(view, id);
                              if (mineIvHaveStory != null) {
                                id = R.id.mine_layout_avatar;
                                FrameLayout mineLayoutAvatar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (mineLayoutAvatar != null) {
                                  id = R.id.mine_layout_pic;
                                  LinearLayout mineLayoutPic = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                  if (mineLayoutPic != null) {
                                    id = R.id.mine_layout_user_relation_status;
                                    FrameLayout mineLayoutUserRelationStatus = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (mineLayoutUserRelationStatus != null) {
                                      // The root cast sits in the middle of the chain. A wrong
                                      // root class throws ClassCastException only after the first
                                      // seventeen lookups succeed; an earlier missing child throws
                                      // the missing-view exception instead.
                                      ExposureLinearLayout exposureLayout = (ExposureLinearLayout) view;
                                      // id moves on to a child ID right after the root cast, so
                                      // the exception message can only ever name one of the
                                      // forty-two child IDs, never the root.
                                      id = R.id.mine_rv_label;
                                      UserLabelLayout mineRvLabel = (UserLabelLayout) ViewBindings.findChildViewById(view, id);
                                      if (mineRvLabel != null) {
                                        id = R.id.mine_share_container_invalid;
                                        TextView mineShareContainerInvalid = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (mineShareContainerInvalid != null) {
                                          id = R.id.mine_share_iv_avatar;
                                          ImageView mineShareIvAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                                          if (mineShareIvAvatar != null) {
                                            id = R.id.mine_share_iv_country;
                                            ImageView mineShareIvCountry = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (mineShareIvCountry != null) {
                                              id = R.id.mine_share_layout_avatar;
                                              FrameLayout mineShareLayoutAvatar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                              if (mineShareLayoutAvatar != null) {
                                                id = R.id.mine_share_layout_pic;
                                                LinearLayout mineShareLayoutPic = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                // Every share-side view from
                                                // mine_share_container_invalid to
                                                // mine_share_rv_label must be present. The chain
                                                // treats them exactly like the other views, with no
                                                // optional branch.
                                                if (mineShareLayoutPic != null) {
                                                  id = R.id.mine_share_ll_info;
                                                  LinearLayout mineShareLlInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                  if (mineShareLlInfo != null) {
                                                    id = R.id.mine_share_rv_label;
                                                    UserLabelLayout mineShareRvLabel = (UserLabelLayout) ViewBindings.findChildViewById(view, id);
                                                    if (mineShareRvLabel != null) {
                                                      id = R.id.mine_share_tv_user_name_gender;
                                                      TextView mineShareTvUserNameGender = (TextView) ViewBindings.findChildViewById(view, id);
                                                      if (mineShareTvUserNameGender != null) {
                                                        id = R.id.mine_tv_user_name_gender;
                                                        TextView mineTvUserNameGender = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (mineTvUserNameGender != null) {
                                                          id = R.id.tv_content;
                                                          TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                          if (tvContent != null) {
                                                            id = R.id.tv_event_vote_count;
                                                            TextView tvEventVoteCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvEventVoteCount != null) {
                                                              id = R.id.tv_gift_count;
                                                              TextView tvGiftCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                              if (tvGiftCount != null) {
                                                                id = R.id.tv_like_count;
                                                                TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvLikeCount != null) {
                                                                  id = R.id.tv_line_sex;
                                                                  // Casts to GenderWithAgeView; a mismatched class
                                                                  // here throws ClassCastException instead of a
                                                                  // null-check failure.
                                                                  GenderWithAgeView tvLineSex = (GenderWithAgeView) ViewBindings.findChildViewById(view, id);
                                                                  if (tvLineSex != null) {
                                                                    id = R.id.tv_msg_count;
                                                                    TextView tvMsgCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvMsgCount != null) {
                                                                      id = R.id.tv_share_content;
                                                                      TextView tvShareContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                      if (tvShareContent != null) {
                                                                        id = R.id.tv_share_line_sex;
                                                                        GenderWithAgeView tvShareLineSex = (GenderWithAgeView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvShareLineSex != null) {
                                                                          id = R.id.tv_time;
                                                                          TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                          if (tvTime != null) {
                                                                            id = R.id.tv_view_count;
                                                                            TextView tvViewCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            // tv_view_count is the last TextView lookup.
                                                                            // Everything after it is either a PrepareView or an
                                                                            // uncast View.
                                                                            if (tvViewCount != null) {
                                                                              id = R.id.video_share_view;
                                                                              PrepareView videoShareView = (PrepareView) ViewBindings.findChildViewById(view, id);
                                                                              if (videoShareView != null) {
                                                                                id = R.id.video_view;
                                                                                PrepareView videoView = (PrepareView) ViewBindings.findChildViewById(view, id);
                                                                                if (videoView != null) {
                                                                                  id = R.id.view_board_line;
                                                                                  // No cast is applied, so this and the next two
                                                                                  // lookups fail only on absence, never on the view's
                                                                                  // class.
                                                                                  View viewBoardLine = ViewBindings.findChildViewById(view, id);
                                                                                  if (viewBoardLine != null) {
                                                                                    id = R.id.view_share_board_line;
                                                                                    View viewShareBoardLine = ViewBindings.findChildViewById(view, id);
                                                                                    if (viewShareBoardLine != null) {
                                                                                      id = R.id.view_user_status;
                                                                                      View viewUserStatus = ViewBindings.findChildViewById(view, id);
                                                                                      // Reached only after all forty-two lookups return
                                                                                      // non-null. exposureLayout is passed as both the
                                                                                      // first argument (rootView) and the nineteenth, so
                                                                                      // the two fields refer to one object.
                                                                                      if (viewUserStatus != null)
                                                                                        return new DynamicListBinding2(exposureLayout, commonLivingState, gridImg,
                                                                                            gridShareImg, imgEventVote, imgGift, imgLike, imgMore, imgMsg,
                                                                                            itemPlayerContainer, itemSharePlayerContainer, llEventVote, mineIvAvatar,
                                                                                            mineIvCountry, mineIvHaveStory, mineLayoutAvatar, mineLayoutPic,
                                                                                            mineLayoutUserRelationStatus, exposureLayout, mineRvLabel,
                                                                                            mineShareContainerInvalid, mineShareIvAvatar, mineShareIvCountry,
                                                                                            mineShareLayoutAvatar, mineShareLayoutPic, mineShareLlInfo,
                                                                                            mineShareRvLabel, mineShareTvUserNameGender, mineTvUserNameGender,
                                                                                            tvContent, tvEventVoteCount, tvGiftCount, tvLikeCount, tvLineSex,
                                                                                            tvMsgCount, tvShareContent, tvShareLineSex, tvTime, tvViewCount,
                                                                                            videoShareView, videoView, viewBoardLine, viewShareBoardLine,
                                                                                            viewUserStatus);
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
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_gift_count is absent, twenty-nine lookups run, id equals R.id.tv_gift_count,
    // the thirteen later views are never searched, and the message carries that resource's full
    // name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DynamicListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row root that bind must cast to
    // ExposureLinearLayout. Passing parent still applies its layout parameters.
    View view = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView. Attaching
    // happens before bind, so a bind exception leaves the row inside parent.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public ExposureLinearLayout getRoot() {
    return this.rootView;
  }
}
