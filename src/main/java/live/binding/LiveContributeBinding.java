/*
 * Holds typed references to the root FrameLayout, the tab bar and the ViewPager2 of the
 * live_dialog_contribute layout. inflate builds the view tree and passes it to bind. bind looks up
 * both children by id and either returns a filled binding or throws an exception that names the
 * first id it could not find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lib.live.R;

public final class LiveContributeBinding implements ViewBinding {
	public final FrameLayout root;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;

	public LiveContributeBinding(FrameLayout root, TabLayout tabLayout, ViewPager2 viewPager) { this.root = root; this.tabLayout = tabLayout; this.viewPager = viewPager; }

	@Override
	public FrameLayout getRoot() { return root; }

	public static LiveContributeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.live_dialog_contribute, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	public static LiveContributeBinding bind(View view) { int id;
missingId: { id = R.id.live_tab_rank;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id); if (tabLayout == null) { break missingId; }

            id = R.id.view_page;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id); if (viewPager == null) { break missingId; }

            return new LiveContributeBinding((FrameLayout) view, tabLayout, viewPager);
        }
        // id still holds the last id tried. If the tab bar is found but view_page is not, the
        // message names view_page. getResourceName gives the full package:type/name form of that
        // id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
