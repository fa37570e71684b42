/*
 * Plays the gift-interaction sequence over the live room. showEffects places a 140-pixel gift icon
 * at the sender's position, or at the centre when none is given, and moves it to the centre while
 * it grows to 1.5×. The icon is dropped 200 ms after that 700 ms animation ends. At 700 ms
 * EffectRunnable flies one copy from the centre to each effect's rectangle, shrinking it to fit.
 * At 2500 ms EffectListRunnable swaps those copies for one-shot SVGA animations, or hides the view
 * when no effect URL is given. The first animation to finish or fail clears them all and posts
 * InteractiveFinishRunEvent a second later; reset cancels every pending step.
 */
package com.valsafen.liveroom.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.valsafen.common.utils.ContextUtils;
import com.valsafen.common.utils.StatusBarHelper;
import com.valsafen.liveroom.R;
import com.valsafen.liveroom.entity.DynamicEffect;
import com.valsafen.liveroom.entity.InteractiveFinishRunEvent;
import com.valsafen.liveroom.view.LiveRoomFragment;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.media.ScreenSize;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetTextI18n")
public class InteractiveGiftView extends FrameLayout {

    public InteractiveGiftView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InteractiveGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InteractiveGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Delayed step posted 700 ms into a run, when the centre icon has reached full size. giftName
     * holds the same string showEffects passed as the icon image URL, so every copy shows that
     * picture. The raw list is read as DynamicEffect elements.
     */
    public class EffectRunnable implements Runnable {
        public final int type;
        public final List effects;
        public final String giftName;
        public final int count;

        public EffectRunnable(int type, List effects, String giftName, int count) {
            this.type = type;
            this.effects = effects;
            this.giftName = giftName;
            this.count = count;
        }

        @Override
        public void run() {
            List<DynamicEffect> list = effects;
            for (DynamicEffect copyEffect : list) {
                animateGiftFromCenter(copyEffect.getX(), copyEffect.getY(), copyEffect.getWidth(), copyEffect.getHeight(), copyEffect.getType(),
                        giftName, count);
            }
        }
    }

    /**
     * Delayed step posted 2500 ms into a run, after the copies have landed (700 ms, plus a 500 ms
     * start delay, plus a 1000 ms flight, ends at 2200 ms); text is the SVGA URL used for every
     * effect.
     */
    public class EffectListRunnable implements Runnable {
        public final List effects;
        public final String text;

        public EffectListRunnable(List effects, String text) {
            this.effects = effects;
            this.text = text;
        }

        @Override
        public void run() {
            // Removes the flying copies first, so each position ends up showing only its SVGA
            // view.
            giftContainer.removeAllViews();
            if (!TextUtils.isEmpty(text)) {
                for (DynamicEffect copyEffect : (List<DynamicEffect>) effects) {
                    View effectView = createEffectView(copyEffect.getX(), copyEffect.getY(), copyEffect.getWidth(), copyEffect.getHeight(),
                            copyEffect.getType(), text);
                    giftContainer.addView(effectView);
                }
            } else {
                // With no effect URL there is nothing to play or wait for, so the run ends here;
                // the finish event follows one second later, the same delay endRun uses.
                showing = false;
                setVisibility(GONE);
                //通知结束
                InteractiveGiftView.this.postDelayed(finishRunnable, 1000);
            }
        }
    }

    public LiveRoomFragment fragment;
    public float centerX;
    public float centerY;
    /**
     * iconContainer holds the single moving icon; giftContainer holds the flying copies and later
     * the SVGA views.
     */
    public FrameLayout iconContainer;
    public FrameLayout giftContainer;
    public final Handler handler = new Handler();
    /**
     * Set by reset and cleared by init and showEffects; while it is true, endRun ignores SVGA
     * finish and error callbacks.
     */
    public boolean finished = false;
    /**
     * Lets only the first endRun of a run post finishRunnable; showEffects re-arms it, so several
     * effect views ending still give one finish event.
     */
    public boolean hideOnFinish = true;
    public Context context;
    public EffectRunnable effectRunnable;
    public EffectListRunnable listRunnable;
    public Typeface numTypeface;
    public boolean rtl = false;
    /**
     * Half the screen width from StatusBarHelper, used as an extra upward shift in the vertical
     * positions of the flying copies and the loaded SVGA views.
     */
    public int screenCenterX = 0;
    /**
     * Horizontal pixel shift, subtracted from centerX in init and used in the icon's start margin
     * and translation in animateGiftIcon.
     */
    public int offset = 70;
    /**
     * Cleared by endRun, reset and the empty-text branch; only setShowing sets it to true.
     */
    public boolean showing;

    /**
     * Called from every constructor. It inflates view_interactive into this FrameLayout and caches
     * both containers, the count font and the layout direction of the default locale.
     */
    public final void init(Context context) {
        this.context = context;
        finished = false;
        screenCenterX = StatusBarHelper.getScreenWidth() / 2;
        Locale locale = Locale.getDefault();
        final int directionality = TextUtils.getLayoutDirectionFromLocale(locale);
        rtl = directionality == View.LAYOUT_DIRECTION_RTL;
        View v = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_interactive, this, true);
        iconContainer = v.findViewById(R.id.layout_interactive_gift_icon);
        giftContainer = v.findViewById(R.id.layout_gift);
        numTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/num2.ttf");
        // Example: on a 1080×1920 screen with offset 70, centerX = 540 − 70 = 470 and centerY =
        // 960.
        centerX = ScreenSize.getScreenWidth() / 2.0f - offset;
        centerY = ScreenSize.getScreenHeight() / 2.0f;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Posted one second after a run ends, so EventBus subscribers to InteractiveFinishRunEvent are
     * told the run is over.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new InteractiveFinishRunEvent());
        }
    };

    /**
     * Starts a run: the icon animation begins at once, and the two steps are queued on handler at
     * 700 ms and 2500 ms. The rtl argument matters only for type 3 in animateGiftIcon; every other
     * direction check uses the field set from the locale.
     */
    public void showEffects(LiveRoomFragment owner, boolean rtl, int type, int startX, int startY, int imageWidth, int imageHeight,
                            List effects, String giftEffect, String effectsText, int giftCount) {
        // An empty list still posts the finish event at once; nothing is shown and fragment is
        // left unchanged.
        if (effects.isEmpty()) {
            EventBus.getDefault().post(new InteractiveFinishRunEvent());
            return;
        }
        fragment = owner;
        finished = false;
        hideOnFinish = true;
        setVisibility(VISIBLE);
        animateGiftIcon(rtl, type, startX, startY, imageWidth, imageHeight, giftEffect, giftCount);
        effectRunnable = new EffectRunnable(type, effects, giftEffect, giftCount);
        listRunnable = new EffectListRunnable(effects, effectsText);
        // 700 ms matches the icon animation's duration, so the copies appear just as the icon
        // reaches the centre.
        handler.postDelayed(effectRunnable, 100 * 7);
        handler.postDelayed(listRunnable, 2500);
    }

    /**
     * Cancels every queued step, empties both containers and hides the view. finished = true turns
     * any SVGA callback that still arrives into a no-op in endRun.
     */
    public void reset() {
        handler.removeCallbacks(effectRunnable);
        handler.removeCallbacks(listRunnable);
        handler.removeCallbacks(finishRunnable);
        handler.removeCallbacks(clearRunnable);
        if (iconContainer != null) {
            iconContainer.removeAllViews();
        }
        if (giftContainer != null) {
            giftContainer.removeAllViews();
        }
        setVisibility(GONE);
        showing = false;
        finished = true;
    }

    /**
     * Builds one effect view for EffectListRunnable at 1.73× the effect rectangle. It stays blank
     * until loadEffect has parsed its SVGA, and loadEffect then replaces these layout params.
     */
    public final View createEffectView(int startX, int startY, int imageWidth, int imageHeight,
                                       int type, String effectsText) {
        SVGAImageView svgaImageView = new SVGAImageView(context);
        // Example: a 100×80 rectangle gives a 173×138 view. The margins subtract 0.73/2 of the
        // size (36 and 29), which centres the larger view over a rectangle whose top-left corner
        // is startX, startY.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (imageWidth * 1.73), (int) (imageHeight * 1.73));
        layoutParams.setMargins(0, startY - (int) (imageHeight * 0.73 / 2), 0, 0);
        if (rtl) {
            if (type == 1) {
                // In right-to-left layouts the start margin is measured from the right edge, so it
                // is mirrored from the screen width. A fixed 160 pixels is taken off for type 1
                // and 255 for other types.
                layoutParams.setMarginStart(ScreenUtils.getScreenWidth() - startX - 160);
            } else {
                layoutParams.setMarginStart(ScreenUtils.getScreenWidth() - startX - 255);
            }
        } else {
            layoutParams.setMarginStart(startX - (int) (imageWidth * 0.73 / 2));
        }
        svgaImageView.setLayoutParams(layoutParams);
        // With one loop and clearsAfterStop, the view goes blank after a single play, and
        // onFinished then calls endRun.
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setVisibility(View.VISIBLE);

        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                endRun(svgaImageView);
            }


        });
        loadEffect(svgaImageView, effectsText, startX, startY, imageWidth, imageHeight, type);
        return svgaImageView;
    }


    /**
     * 图标移到中间并放大
     */
    public final void animateGiftIcon(boolean rtl, int type, int startX, int startY, int imageWidth, int imageHeight, String imageUrl, int giftCount) {
        // createGiftItem has already attached the item to iconContainer with FrameLayout params,
        // so the cast below holds.
        View view = createGiftItem(iconContainer, imageUrl, giftCount);
        //获取礼物图标view
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        List<Animator> list = new ArrayList<>();
        // A start of (0, 0) means there is no source position. The icon is placed straight at the
        // centre and only scales; under RTL its start margin is 40 px smaller.
        if (startX == 0 && startY == 0) {
            //没有坐标 显示中间
            iconParams.setMargins(0, (int) centerY, 0, 0);
            if (this.rtl) {
                iconParams.setMarginStart((int) centerX - 40);
            } else {
                iconParams.setMarginStart((int) centerX);
            }
            view.setLayoutParams(iconParams);
        } else {
            // Margin plus translation lands the icon's corner on centerX, centerY. Example (left
            // to right): startX 300, width 100 and offset 70 give a start margin of 320 and
            // translationX = 470 − 250 − 70 = 150, ending at 470.
            iconParams.setMargins(0, startY - imageHeight / 2, 0, 0);
            //布局从右向左时特殊处理
            if (this.rtl) {
                iconParams.setMarginStart(ScreenUtils.getScreenWidth() - (startX + imageWidth / 2 + offset));
            } else {
                iconParams.setMarginStart(startX - imageWidth / 2 + offset);
            }
            view.setLayoutParams(iconParams);
            float translateX;
            // Under RTL the horizontal distance gets a fixed correction by type: 75 for types 1
            // and 2, none for type 3 when the rtl argument is true, and 95 otherwise.
            if (this.rtl) {
                if (type == 1 || type == 2) {
                    translateX = centerX - (startX - imageWidth / 2f) - 75;
                } else if (type == 3) {
                    if (rtl) {
                        translateX = centerX - (startX - imageWidth / 2f);
                    } else {
                        translateX = centerX - (startX - imageWidth / 2f) - 95;
                    }
                } else {
                    translateX = centerX - (startX - imageWidth / 2f) - 95;
                }
            } else {
                translateX = centerX - (startX - imageWidth / 2f) - offset;
            }
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, translateX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, centerY - (startY - imageHeight / 2f));
            list.add(translationX);
            list.add(translationY);
        }
        // Scaling uses the view's default pivot at its centre, so the icon grows to 1.5× around
        // its middle while it travels.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f);
        list.add(scaleX);
        list.add(scaleY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        animatorSet.setDuration(700);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The icon stays at the centre for 200 ms after the animation, about 900 ms into
                // the run, and then clearRunnable removes it.
                handler.postDelayed(clearRunnable, 200);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Empties the whole iconContainer, not just the latest icon.
     */
    public Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            iconContainer.removeAllViews();
        }
    };


    /**
     * Builds a vertical column holding a 140×140 Glide-loaded icon and adds it to parent. When
     * giftCount exceeds 1, an "x"+count label in the num2 font goes below the icon. Because the
     * column gets FrameLayout params, callers can cast them and adjust the margins.
     */
    public final LinearLayout createGiftItem(FrameLayout parent, String iconUrl, int giftCount) {
        //两个图标 一个图片 一个计数
        LinearLayout layoutIcon = new LinearLayout(context);
        parent.addView(layoutIcon);
        layoutIcon.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutIcon.setLayoutParams(params);
        ImageView iconView = new ImageView(context);
        layoutIcon.addView(iconView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(140, 140);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setLayoutParams(layoutParams);
        // Glide is skipped when the activity behind context is no longer alive, and the icon then
        // stays empty.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(iconUrl).into(iconView);
        }
        if (giftCount > 1) {
            GiftNumTextView giftNumTextView = new GiftNumTextView(context);
            layoutIcon.addView(giftNumTextView);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
            giftNumTextView.setLayoutParams(layoutParams1);
            giftNumTextView.setTypeface(numTypeface);
            giftNumTextView.setText("x" + giftCount);
            // Unit 0 is pixels in TypedValue, so the size is (int)(24 × 1.167) = 28 px.
            giftNumTextView.setTextSize(0, (int) (24 * 1.167f));
        }
        return layoutIcon;
    }


    /**
     * Flies one copy of the gift item from the centre, where it starts at the icon's final 1.5×
     * size, to an effect's rectangle while shrinking it. The move starts 500 ms after the call and
     * lasts 1000 ms.
     */
    public final void animateGiftFromCenter(int startX, int startY, int imageWidth, int imageHeight, int type, String effectUrl,
                                            int giftCount) {
        View view = createGiftItem(giftContainer, effectUrl, giftCount);
        //获取礼物图标view
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        iconParams.setMargins(0, (int) centerY, 0, 0);
        // Under RTL the start margin mirrors centerX from the screen width: 160 px less for most
        // types, 180 px less for types 1 and 2.
        if (rtl) {
            if (type != 1 && type != 2) {
                iconParams.setMarginStart(ScreenUtils.getScreenWidth() - (int) centerX - 160);
            } else {
                iconParams.setMarginStart(ScreenUtils.getScreenWidth() - (int) centerX - 180);
            }
        } else {
            iconParams.setMarginStart((int) centerX);
        }
        view.setLayoutParams(iconParams);
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);

        //缩小图片和动画效果图
        float scaleGiftSmall = imageWidth / 140f;
        // Horizontal scale is measured against the 140-pixel icon width. Vertical scale is
        // measured against 175 pixels after the height is multiplied by 1.25. Example: a 70×70
        // rectangle gives 0.5 for both.
        float scaleAnimationSmall = imageHeight * 1.25f / 175f;
        float giftTransLateX;
        float giftOffsetX;
        float giftTranslateY;
        iconParams.setMargins(0, (int) centerY, 0, 0);
        if (rtl) {
            // Scaling about the centre leaves the visible left edge (1 − s) × 140 / 2 inside the
            // layout edge, so subtracting that puts it at startX. Example: s = 0.5 gives 35.
            // translationX then aims at startX − 35 − centerX left to right, and 20 px less again
            // under RTL.
            float redundantArea = (1 - scaleGiftSmall) * 140;
            giftTransLateX = startX - redundantArea / 2f - centerX;
            giftOffsetX = 20f;
        } else {
            float redundantArea = (1 - scaleGiftSmall) * 140;
            giftTransLateX = startX - redundantArea / 2f;
            giftOffsetX = centerX;
        }
        // Vertically the same centre-scaling correction uses 175 pixels, measured from the top
        // margin centerY, and the result is shifted up by screenCenterX.
        giftTranslateY = startY - (1 - scaleAnimationSmall) * 175f / 2f - centerY - screenCenterX;
        ObjectAnimator giftAnimatorX = ObjectAnimator.ofFloat(view, "translationX", 0, giftTransLateX - giftOffsetX);
        ObjectAnimator giftAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0, giftTranslateY);

        ObjectAnimator scaleGiftX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, scaleGiftSmall);
        ObjectAnimator scaleGiftY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, scaleAnimationSmall);

        AnimatorSet animatorSet = new AnimatorSet();
        // The start delay keeps the 1.5× copies still at the centre until about 1200 ms, after
        // clearRunnable has removed the icon.
        animatorSet.setStartDelay(500);
        animatorSet.playTogether(giftAnimatorX, giftAnimatorY, scaleGiftX, scaleGiftY);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /** Ends the run when an effect finishes or fails to load. */
    private void endRun(SVGAImageView effectView) {
        // Once reset has set finished, this return keeps a late callback from clearing views or
        // posting another finish event.
        if (finished) {
            return;
        }

        // The first effect to end removes every effect view, including ones still playing.
        if (giftContainer != null && giftContainer.getChildCount() > 0) {
            giftContainer.removeAllViews();
        }
        showing = false;
        effectView.setVisibility(GONE);
        // hideOnFinish turns false on the first pass, so later ends in the same run post no second
        // finish event.
        if (hideOnFinish) {
            hideOnFinish = false;
            handler.postDelayed(finishRunnable, 1000);
        }
    }

    /**
     * Parses asynchronously and, on success, sets the final params and drawable. A malformed URL
     * leaves the view empty and never started; a parse error ends the run as onFinished does.
     */
    public final void loadEffect(SVGAImageView recyclerView, String svgaUrl, int startX, int startY, int imageWidth, int imageHeight, int type) {
        try {
            URL url = new URL(svgaUrl);
            SVGAParser.Companion.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Rebuilds the same 1.73× params as createEffectView, except that the top
                    // margin is also reduced by screenCenterX. On a 1080-pixel-wide screen that
                    // moves the view 540 px higher.
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams((int) (imageWidth * 1.73), (int) (imageHeight * 1.73));
                    layoutParams.setMargins(0, startY - (int) (imageHeight * 0.73 / 2) - screenCenterX, 0, 0);
                    if (rtl) {
                        if (type == 1) {
                            layoutParams.setMarginStart(ScreenUtils.getScreenWidth() - startX - 160);
                        } else {
                            layoutParams.setMarginStart(ScreenUtils.getScreenWidth() - startX - 255);
                        }
                    } else {
                        layoutParams.setMarginStart(startX - (int) (imageWidth * 0.73 / 2));
                    }
                    recyclerView.setLayoutParams(layoutParams);

                    // Playback starts only here, after parsing; until then the view added by
                    // EffectListRunnable shows nothing.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    recyclerView.setImageDrawable(drawable);
                    recyclerView.startAnimation();

                }

                @Override
                public void onError() {
                    endRun(recyclerView);
                }
            }, null);
        } catch (Exception ex) {

        }
    }


}
