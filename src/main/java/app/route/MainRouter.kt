/*
 * Opens main-area screens through ARouter. openMain adds FLAG_ACTIVITY_CLEAR_TASK to the intent;
 * search and search result both pass the query under the key_word extra, which may be null.
 */
package app.route

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object MainRouter {

    fun openMain() {
        ARouter.getInstance().build("/main/mainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    fun openRankingList(tabIndex: Int, subIndex: Int) {
        ARouter.getInstance().build("/main/rankingListActivity")
            .withInt("tabIndex", tabIndex)
            .withInt("subIndex", subIndex)
            .navigation()
    }

    /**
     * keyWord defaults to null, so the search screen can be opened without a query.
     */
    fun openSearch(keyWord: String? = null) {
        ARouter.getInstance().build("/main/searchActivity")
            .withString("key_word", keyWord)
            .navigation()
    }

    fun openSearchResult(keyWord: String?) {
        ARouter.getInstance().build("/main/searchResultActivity")
            .withString("key_word", keyWord)
            .navigation()
    }

}
