/*
 * Binds the main_activity_search_result layout. Its root is a LinearLayout holding a TabLayout,
 * two TextViews and a ViewPager2, all final and set once by the constructor. Both inflate
 * overloads end in bind: the one-argument form passes a null parent without attaching. bind
 * resolves the four child ids in a fixed order and returns a binding only when all are found,
 * otherwise throwing with the first missing id's resource name.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A material TabLayout, bound to R.id.main_tab_search_result.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView searchKey;

    @NonNull
    public final TextView resultBack;

    /**
     * A ViewPager2, bound to R.id.main_vp_search_result.
     */
    @NonNull
    public final ViewPager2 resultPager;

    /**
     * Assigns the already-found views; no lookup or check occurs here.
     */
    public SearchResultBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
                                @NonNull TextView searchKey, @NonNull TextView resultBack,
                                @NonNull ViewPager2 resultPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.searchKey = searchKey;
        this.resultBack = resultBack;
        this.resultPager = resultPager;
    }

    /**
     * Returns the LinearLayout root, unlike the FrameLayout roots of the other bindings in this
     * package.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent, so the root receives no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately so this call returns the layout root itself, as
        // bind needs.
        View root = inflater.inflate(R.layout.main_activity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup first stores its id, so after a break id names the missing view; e.g.
        // without main_tv_search_key the block stops at the second check.
        missingId:
        {
            id = R.id.main_tab_search_result;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.main_tv_search_key;
            TextView searchKey = ViewBindings.findChildViewById(rootView, id);
            if (searchKey == null) {
                break missingId;
            }

            id = R.id.main_tv_search_result_back;
            TextView resultBack = ViewBindings.findChildViewById(rootView, id);
            if (resultBack == null) {
                break missingId;
            }

            id = R.id.main_vp_search_result;
            ViewPager2 resultPager = ViewBindings.findChildViewById(rootView, id);
            if (resultPager == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new SearchResultBinding((LinearLayout) rootView, tabLayout, searchKey, resultBack,
                    resultPager);
        }
        // getResourceName converts the failing id into its full resource name for the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
