/*
 * Wraps the fragment_dynamic_tab layout, a screen with a FrameLayout root, and sixteen child
 * views: a tab bar with a pager, header rows, download and post areas with a progress view and
 * text, and several image buttons. inflate builds the tree and passes the root to bind. bind looks
 * up each child by id in a fixed order and either throws at the first missing one or returns a
 * binding with every field set. The fields are final, so one binding always refers to the same
 * view objects.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.RoundProgressView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can obtain this screen's root view through getRoot.
 */
public final class DynamicTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout rlDynamicDownload;

    @NonNull
    public final RelativeLayout rlDynamicPost;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final ImageView picDownloadImage;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final RoundProgressView progressView;

    @NonNull
    public final TextView proText;

    @NonNull
    public final ImageView imgPublish;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Plain View type, so the layout may use any view class under view_red_point.
     */
    @NonNull
    public final View redPointView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional and ordered differently from the fields. Six are ImageView, and
     * headerLayout and headerContainer are both LinearLayout, so exchanging same-typed arguments
     * compiles silently but binds views to the wrong fields.
     */
    public DynamicTabBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ImageView imgClose, @NonNull ImageView imgMsg,
            @NonNull ImageView picImage, @NonNull ImageView picDownloadImage,
            @NonNull ImageView imgPublish, @NonNull ImageView imgRefresh,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout headerContainer,
            @NonNull RelativeLayout rlDynamicDownload, @NonNull RelativeLayout rlDynamicPost,
            @NonNull RoundProgressView progressView, @NonNull TextView contentText,
            @NonNull TextView proText, @NonNull ViewPager2 viewPager,
            @NonNull View redPointView) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.contentText = contentText;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.rlDynamicDownload = rlDynamicDownload;
        this.rlDynamicPost = rlDynamicPost;
        this.imgMsg = imgMsg;
        this.picDownloadImage = picDownloadImage;
        this.picImage = picImage;
        this.progressView = progressView;
        this.proText = proText;
        this.imgPublish = imgPublish;
        this.imgRefresh = imgRefresh;
        this.tabLayout = tabLayout;
        this.redPointView = redPointView;
        this.viewPager = viewPager;
    }

    /**
     * Covariant override: returns the FrameLayout root already stored in rootView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater builds LayoutParams from parent but is told not to attach, so attaching is
        // left to the check below and happens at most once.
        View root = inflater.inflate(R.layout.fragment_dynamic_tab, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static DynamicTabBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it still names the view that was
        // not found.
        int id;
        // Lookups follow id-name order, from dynamic_tab_room to view_red_point. If rp_view and
        // view_page are both missing, the block breaks at rp_view and the message names only that
        // id.
        missingId: {
            id = R.id.dynamic_tab_room;
            // Assigned to TabLayout, so a view of another class under dynamic_tab_room throws
            // ClassCastException here rather than breaking out.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_msg;
            ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
            if (imgMsg == null) {
                break missingId;
            }

            id = R.id.img_pic;
            ImageView picImage = ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.img_pic_download;
            ImageView picDownloadImage = ViewBindings.findChildViewById(rootView, id);
            if (picDownloadImage == null) {
                break missingId;
            }

            id = R.id.img_publish;
            ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
            if (imgPublish == null) {
                break missingId;
            }

            id = R.id.img_refresh;
            ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.ll_dynamic_header;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ll_dynamic_header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.rl_dynamic_download;
            RelativeLayout rlDynamicDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlDynamicDownload == null) {
                break missingId;
            }

            id = R.id.rl_dynamic_post;
            RelativeLayout rlDynamicPost = ViewBindings.findChildViewById(rootView, id);
            if (rlDynamicPost == null) {
                break missingId;
            }

            id = R.id.rp_view;
            // The view under rp_view must be a RoundProgressView or subclass for this assignment
            // to succeed.
            RoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // The search covers only views under this rootView, so a tv_content view in some other
            // inflated layout is never matched.
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            TextView proText = ViewBindings.findChildViewById(rootView, id);
            if (proText == null) {
                break missingId;
            }

            id = R.id.view_page;
            // Must be a ViewPager2 or subclass; a view of another class under view_page throws
            // ClassCastException at this assignment.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_red_point;
            View redPointView = ViewBindings.findChildViewById(rootView, id);
            if (redPointView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; casting the root to FrameLayout
            // throws ClassCastException if the layout's root is another class.
            return new DynamicTabBinding((FrameLayout) rootView, tabLayout, imgClose,
                    imgMsg, picImage, picDownloadImage, imgPublish, imgRefresh,
                    headerLayout, headerContainer, rlDynamicDownload, rlDynamicPost, progressView,
                    contentText, proText, viewPager, redPointView);
        }
        // Converts the failing id to its full resource name; an id the resources cannot resolve
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
