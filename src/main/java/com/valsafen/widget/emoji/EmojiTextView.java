/*
 * Renders chat text with inline images by replacing bracketed tokens with image spans. Every
 * setText call goes through buildEmojiText, which looks up each token first among gift icons and
 * then among bundled emoji assets. Emoji images are decoded synchronously from the app assets.
 * Gift icons load asynchronously through Glide into a cache shared by all instances; once one
 * arrives, the view's handler re-applies the view's own text so the icon is found in the cache.
 * The emoji list is built in the constructor, while the gift list and the drawable cache are
 * static and filled lazily.
 */
package com.valsafen.widget.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsafen.common.utils.AppInfo;
import com.valsafen.common.utils.ContextUtils;
import com.valsafen.widget.emoji.entity.EmojiItem;
import com.valsafen.widget.emoji.entity.EmojiFatherBean;
import com.valsafen.widget.emoji.entity.GiftBaseInfo;

import emojiutil.SafeHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends TextView {
    /**
     * Maps a gift icon string to a WeakReference of its loaded drawable and is shared by every
     * instance. An entry whose referent has been collected reads as a miss, which starts a new
     * load.
     */
    public static Map drawableCache;
    /**
     * Static gift list, refilled from EmojiRepository by loadGiftDrawable whenever it is null or
     * empty.
     */
    public static List<GiftBaseInfo> giftInfoList;
    public AssetManager assetManager;
    /**
     * All emoji items of all categories, flattened by loadEmojiList; it stays null until the
     * constructor body runs.
     */
    public ArrayList<EmojiItem> emojiList;
    public EmojiRefreshHandler handler;

    /**
     * Delivers load-complete messages back to the view it was built with.
     */
    public static class EmojiRefreshHandler extends SafeHandler<EmojiTextView> {
        public EmojiRefreshHandler(EmojiTextView emojiTextView) {
            super(emojiTextView);
        }

        @Override // emojiutil.SafeHandler
        public void dispatchMessage(EmojiTextView emojiTextView, Message message) {
            onEmojiLoaded(emojiTextView, message);
        }

        // Message 1 is sent once a gift icon has been loaded; re-applying the text picks it up.
        public void onEmojiLoaded(EmojiTextView emojiTextView, Message message) {
            if (message.what != 1) {
                return;
            }
            // setText goes through the override, so the text is scanned again and the gift icon,
            // now in drawableCache, is attached.
            emojiTextView.setText(emojiTextView.getText());
        }
    }

    static {
        HashMap hashMap = new HashMap();
        drawableCache = hashMap;
        giftInfoList = new ArrayList();
    }

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public final SpannableStringBuilder buildEmojiText(CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence == null ? "" : charSequence);
        // Bracketed tokens such as [smile] are replaced by gift or emoji images.
        Matcher matcher = Pattern.compile("\\[\\w+\\]").matcher(spannableStringBuilder.toString());
        // Matching runs on a String snapshot, and spans do not change the text, so start and end
        // offsets stay valid for the builder. The pattern needs at least one word character:
        // "[smile]" matches, but "[]" and "[a-b]" do not.
        while (matcher.find()) {
            String group = matcher.group();
            if (group != null) {
                // Both lookups run for each token, so a token that names both a gift and an emoji
                // gets two spans over the same range.
                Drawable drawableLoadGiftDrawable = loadGiftDrawable(group);
                if (drawableLoadGiftDrawable != null) {
                    setImageSpan(spannableStringBuilder, matcher, drawableLoadGiftDrawable);
                }
                Drawable drawableLoadEmojiDrawable = loadEmojiDrawable(group);
                if (drawableLoadEmojiDrawable != null) {
                    setImageSpan(spannableStringBuilder, matcher, drawableLoadEmojiDrawable);
                }
            }
        }
        return spannableStringBuilder;
    }

    public final Drawable loadEmojiDrawable(String str) {
        ArrayList<EmojiItem> arrayList = this.emojiList;
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        // The whole token, brackets included, is compared with each item's name; normalizeKey
        // lowercases it only when it has no lowercase letters.
        String strNormalizeKey = normalizeKey(str);
        try {
            Iterator<EmojiItem> it = this.emojiList.iterator();
            while (true) {
                if (it.hasNext()) {
                    EmojiItem next = it.next();
                    if (strNormalizeKey.equals(next.getName())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("emoji");
                        stringBuilder.append(File.separator);
                        stringBuilder.append(next.getFileName());
                        if (this.assetManager == null) {
                            this.assetManager = AppInfo.application.getAssets();
                        }
                        // Reads the asset emoji/<fileName>; any failure, such as a missing asset,
                        // falls to the catch and yields null.
                        return new BitmapDrawable(AppInfo.application.getResources(), BitmapFactory.decodeStream(this.assetManager.open(stringBuilder.toString())));
                    }
                } else {
                    break;
                }
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public final Drawable loadGiftDrawable(String str) {
        // Asks the repository again on every call for as long as the list stays empty.
        if (giftInfoList == null || giftInfoList.isEmpty()) {
            giftInfoList = EmojiRepository.getInstance().getGiftInfos();
        }
        List list = giftInfoList;
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (GiftBaseInfo giftBaseInfo : giftInfoList) {
            // This is a substring test: the token "[rose]" matches the gift name "rose", and it
            // would also match any shorter name contained in it, such as "ose".
            if (str.contains(giftBaseInfo.getGiftName())) {
                final String icon = giftBaseInfo.getIcon();
                Object cachedRef = drawableCache.get(icon);
                // A collected or absent referent gives null, so the icon is requested again.
                Drawable cachedDrawable = cachedRef != null ? (Drawable) ((WeakReference) cachedRef).get() : null;
                if (cachedDrawable != null) {
                    return cachedDrawable;
                }
                Context context = getContext();
                // No request is started when the context is not a live activity, and the token
                // then stays plain text.
                if (ContextUtils.isActivityAlive(context)) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(giftBaseInfo.getIcon()).override(40, 40);
                    requestBuilder.circleCrop().into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // Only bitmap and GIF drawables are cached, but the refresh message is
                            // sent for any type.
                            if (drawable instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                EmojiTextView.drawableCache.put(icon, new WeakReference(bitmapDrawable));
                            } else if (drawable instanceof GifDrawable) {
                                GifDrawable loadedDrawable = (GifDrawable) drawable;
                                EmojiTextView.drawableCache.put(icon, new WeakReference(loadedDrawable));
                            }
                            EmojiTextView.this.handler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        }
        // A gift that is not yet cached returns null here even after a load has started; its image
        // appears after the handler's refresh.
        return null;
    }

    /**
     * Concatenates each category's expression list in category order and replaces any earlier
     * list.
     */
    public final void loadEmojiList() {
        List<EmojiFatherBean> emojiFatherList = EmojiRepository.getInstance().getFatherBeans();
        this.emojiList = new ArrayList<>();
        for (int i = 0; i < emojiFatherList.size(); i++) {
            this.emojiList.addAll(emojiFatherList.get(i).getExpressionList());
        }
    }

    /**
     * Lowercases a string that has no lowercase letters: "[OK]" becomes "[ok]", while "[Smile]" is
     * returned unchanged.
     */
    public static String normalizeKey(String str) {
        if (str.equals(str.toUpperCase())) {
            return str.toLowerCase();
        }
        return str;
    }

    public final void setImageSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher, Drawable drawable) {
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // token does not join the span.
        spannableStringBuilder.setSpan(new EmojiImageSpan(drawable), matcher.start(), matcher.end(), 33);
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Overrides the two-argument setText so every text assignment, including null, is rebuilt
        // with image spans.
        super.setText(buildEmojiText(charSequence), bufferType);
    }

    public EmojiTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmojiTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // handler and emojiList are assigned only after super returns, so any text that TextView
        // sets during its own construction is built while emojiList is still null and gets no
        // emoji images.
        this.handler = new EmojiRefreshHandler(this);
        this.assetManager = null;
        loadEmojiList();
    }
}
