// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.loadmore.LoadMoreStatus).
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
