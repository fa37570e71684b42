/*
 * Binds the main_fragment_single_rank layout and nests a RankingListItemBinding for the view with
 * id main_ll_my_rank. That row's children are then reached through myRankItem instead of being
 * looked up again. inflate builds the tree and defers to bind, which checks four ids in order and
 * throws on the first missing one.
 */
package app.binding;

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

/**
 * A view binding class for the layout {@code main_fragment_single_rank}.
 */
public final class SingleRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView myRankCard;

  /**
   * Stores the nested binding object rather than the View it was built from.
   */
  @NonNull
  public final RankingListItemBinding myRankItem;

  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final View topView;

  private SingleRankBinding(@NonNull FrameLayout root, @NonNull CardView myRankCard,
      @NonNull RankingListItemBinding myRankItem, @NonNull RecyclerView rankingList,
      @NonNull View topView) {
    this.root = root;
    this.myRankCard = myRankCard;
    this.myRankItem = myRankItem;
    this.rankingList = rankingList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. When attachToParent is true, the
    // view is then added by hand, which needs a non-null parent.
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
      CardView myRankCard = ViewBindings.findChildViewById(rootView, id);
      if (myRankCard == null) {
        break missingId;
      }

      id = R.id.main_ll_my_rank;
      View myRankItem = ViewBindings.findChildViewById(rootView, id);
      if (myRankItem == null) {
        break missingId;
      }
      // This row is bound before the list and top view are looked up, so anything the nested bind
      // raises comes ahead of their checks and their ids.
      RankingListItemBinding binding_myRankItem = RankingListItemBinding.bind(myRankItem);

      id = R.id.main_rv_ranking_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.main_view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new SingleRankBinding((FrameLayout) rootView, myRankCard, binding_myRankItem,
          rankingList, topView);
    }
    // If main_view_top is the one missing, all three earlier lookups and the nested bind have
    // already run, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
