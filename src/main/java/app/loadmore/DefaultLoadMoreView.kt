/*
 * Supplies the load-more footer views for the adapter: getRootView inflates one layout into the
 * parent, and each state getter looks up its child by ID in the holder built from that layout, so
 * the getters only work with the view getRootView returns.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.AdapterUtilsKt
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Maps each load-more state to a child view. All four IDs below must exist in the
 * brvah_quick_view_load_more layout that getRootView() inflates.
 */
class DefaultLoadMoreView: BaseLoadMoreView() {
    /**
     * Called with a holder built from getRootView's view, so holder.getView finds the ID within
     * that inflated tree.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return AdapterUtilsKt.getItemView(parent, R.layout.brvah_quick_view_load_more)
    }
}
