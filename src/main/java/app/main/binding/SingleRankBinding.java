/*
 * Gives typed access to the main_fragment_single_rank page. The own-rank card, a nested row
 * binding, the ranking list and a top view are each required. inflate creates the page and passes
 * it to bind. bind finds each view in order and builds the nested row binding from the view found
 * under main_ll_my_rank. The first view missing aborts with an exception that names its id.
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

import app.binding.RankingListItemBinding;
import com.valsafen.main.R;

/**
 * Typed view references for main_fragment_single_rank. It has the same shape as
 * FamilySingleRankBinding, but with a RankingListItemBinding row and a different list id.
 */
public final class SingleRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvMyRank;

  /**
   * This nested binding comes from RankingListItemBinding.bind, so callers reach the row's own
   * views through it and not through this class.
   */
  @NonNull
  public final RankingListItemBinding llMyRank;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final View viewTop;

  public SingleRankBinding(@NonNull FrameLayout rootView, @NonNull CardView cvMyRank,
      @NonNull RankingListItemBinding llMyRank, @NonNull RecyclerView rvRankingList,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cvMyRank = cvMyRank;
    this.llMyRank = llMyRank;
    this.rvRankingList = rvRankingList;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_single_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRankBinding bind(@NonNull View rootView) {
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
      // The nested bind runs at once, before the list and top-view lookups. A failure inside it
      // surfaces from that call, so this method's own error path is not reached.
      RankingListItemBinding binding_llMyRank = RankingListItemBinding.bind(llMyRank);

      id = R.id.main_rv_ranking_list;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      // The top view is looked up only by id and kept as a plain View. Any widget type under
      // main_view_top is accepted.
      id = R.id.main_view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the root of main_fragment_single_rank to be a FrameLayout.
      return new SingleRankBinding((FrameLayout) rootView, cvMyRank, binding_llMyRank,
          rvRankingList, viewTop);
    }
    // The id left over from the failed lookup becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
