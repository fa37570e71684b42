/*
 * Binds the main_fragment_family_single_rank page: a card that holds the user's own rank row, the
 * ranking RecyclerView and a top view. The own-rank row uses the family ranking row layout. bind
 * finds that row's root by id and hands it to FamilyRankingItemBinding.bind, so one binding sits
 * inside the other. inflate only creates the tree and then calls bind.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class FamilySingleRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvMyRank;

  /**
   * This is a nested binding, not a plain View. Callers reach the included row's rank, avatar and
   * text views directly through it.
   */
  @NonNull
  public final FamilyRankingItemBinding llMyRank;

  @NonNull
  public final RecyclerView rvFamilyRankingList;

  @NonNull
  public final View viewTop;

  public FamilySingleRankBinding(@NonNull FrameLayout rootView, @NonNull CardView cvMyRank,
      @NonNull FamilyRankingItemBinding llMyRank,
      @NonNull RecyclerView rvFamilyRankingList, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cvMyRank = cvMyRank;
    this.llMyRank = llMyRank;
    this.rvFamilyRankingList = rvFamilyRankingList;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySingleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_family_single_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySingleRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_cv_my_rank;
      CardView cvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (cvMyRank == null) {
        break missingId;
      }

      id = R.id.main_ll_my_rank;
      View llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow. If the included row lacks one of its
      // own children, that call throws with the child's id, and the checks for the list and the
      // top view never run.
      FamilyRankingItemBinding binding_llMyRank = FamilyRankingItemBinding.bind(llMyRank);

      id = R.id.main_rv_family_ranking_list;
      RecyclerView rvFamilyRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyRankingList == null) {
        break missingId;
      }

      id = R.id.main_view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The page root must be a FrameLayout for this cast to succeed.
      return new FamilySingleRankBinding((FrameLayout) rootView, cvMyRank, binding_llMyRank,
          rvFamilyRankingList, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
