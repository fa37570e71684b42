/*
 * Opens main-module screens and builds the family live fragment through ARouter. The two search
 * openers check UserSession.needsLogin() first, and when it returns true they open the cancelable
 * login screen instead of searching.
 */
package app.nav

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserSession

object MainRouter {
    fun openCountryHost(countryName: String, countrySid: Int) {
        ARouter.getInstance()
            .build("/main/CountryHostActivity")
            .withString("countryName", countryName)
            .withInt("countrySid", countrySid)
            .navigation()
    }

    fun getFamilyLiveFragment(
        familyId: Int
    ): Fragment {
        // Throws if the route yields null or a non-Fragment.
        return ARouter.getInstance()
            .build("/main/FamilyLiveFragment")
            .withInt("familyId", familyId)
            .navigation() as Fragment ;
    }

    fun openMain() {
        ARouter.getInstance()
            .build("/main/mainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    /**
     * Both indexes default to 0 and are always sent as extras.
     */
    fun openRankingList(tabIndex: Int = 0, subIndex: Int = 0) {
        ARouter.getInstance()
            .build("/main/rankingListActivity")
            .withInt("tabIndex", tabIndex)
            .withInt("subIndex", subIndex)
            .navigation()
    }

    /**
     * A null keyword is sent as a null key_word extra. When login is needed, this method opens
     * only the login screen and does not reopen search afterwards.
     */
    fun openSearch(keyword: String? = null) {
        if (UserSession.needsLogin()){
            LoginRouter.openLoginCancelable(true)
        }else{
            ARouter.getInstance()
                .build("/main/searchActivity")
                .withString("key_word", keyword)
                .navigation()
        }

    }

    fun openSearchResult(keyWord: String?) {
        if (UserSession.needsLogin()){
            LoginRouter.openLoginCancelable(true)
        }else{
            ARouter.getInstance()
                .build("/main/searchResultActivity")
                .withString("key_word", keyWord)
                .navigation()
        }
    }

}
