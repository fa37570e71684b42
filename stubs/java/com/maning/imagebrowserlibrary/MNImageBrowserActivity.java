// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.MNImageBrowserActivity): the full-screen
// browser. Pages sideways through the session's images (loaded by its ImageEngine), shows "n/N" (or dots)
// unless hidden or replaced by the custom shade view, reports page changes and long presses, and closes on
// a tap. Must be declared in the app manifest.
package com.maning.imagebrowserlibrary;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class MNImageBrowserActivity extends FragmentActivity {

    private static WeakReference<MNImageBrowserActivity> currentRef = new WeakReference<>(null);

    private ImageBrowserConfig config;
    private TextView indicator;
    private int currentPosition;

    static MNImageBrowserActivity current() {
        return currentRef.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = MNImageBrowser.currentConfig;
        if (config == null || config.getImageList().isEmpty()) {
            finish();
            return;
        }
        currentRef = new WeakReference<>(this);
        if (config.getScreenOrientationType() == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (config.getScreenOrientationType()
                == ImageBrowserConfig.ScreenOrientationType.Screenorientation_Landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (config.isFullScreenMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        final List<String> images = config.getImageList();
        currentPosition = Math.max(0, Math.min(images.size() - 1, config.getPosition()));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        final RecyclerView pager = new RecyclerView(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(new PageAdapter(images));
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pager);
        pager.scrollToPosition(currentPosition);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapped = snapHelper.findSnapView(layoutManager);
                int position = snapped == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapped);
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    updateIndicator();
                    if (config.getOnPageChangeListener() != null) {
                        config.getOnPageChangeListener().onPageSelected(position);
                    }
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View shade = config.getCustomShadeView();
        if (shade != null) {
            ViewParent parent = shade.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(shade);
            }
            root.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!config.isIndicatorHide() && images.size() > 1) {
            indicator = new TextView(this);
            indicator.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
            root.addView(indicator, params);
            updateIndicator();
        }
        setContentView(root);
    }

    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        int size = config.getImageList().size();
        if (config.getIndicatorType() == ImageBrowserConfig.IndicatorType.Indicator_Circle) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < size; i++) {
                dots.append(i == currentPosition ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        } else {
            indicator.setText((currentPosition + 1) + "/" + size);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (config != null && config.getActivityExitAnime() != 0) {
            overridePendingTransition(0, config.getActivityExitAnime());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentRef.get() == this) {
            currentRef.clear();
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> images;

        PageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(parent.getContext());
            // A plain ImageView, so pages have no pinch zoom, which MNImageBrowser's pages offer.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout page = (FrameLayout) holder.itemView;
            final ImageView image = (ImageView) page.getChildAt(0);
            final String url = images.get(position);
            // No custom progress or image view was set, so the engine gets hidden placeholders.
            View progressView = new View(page.getContext());
            progressView.setVisibility(View.GONE);
            View customImageView = new View(page.getContext());
            customImageView.setVisibility(View.GONE);
            config.getImageEngine().loadImage(MNImageBrowserActivity.this, url, image, progressView, customImageView);
            image.setOnClickListener(v -> finish());
            image.setOnLongClickListener(v -> {
                if (config.getOnLongClickListener() == null) {
                    return false;
                }
                config.getOnLongClickListener().onLongClick(MNImageBrowserActivity.this, image,
                        holder.getBindingAdapterPosition(), url);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
