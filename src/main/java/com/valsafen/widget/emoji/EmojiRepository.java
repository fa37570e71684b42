/*
 * Process-wide holder for emoji group beans and gift info, reached through a lazily created
 * singleton.
 */
package com.valsafen.widget.emoji;

import com.valsafen.widget.emoji.entity.EmojiFatherBean;
import com.valsafen.widget.emoji.entity.GiftBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class EmojiRepository {
    public static EmojiRepository instance;
    public List<EmojiFatherBean> fatherBeans;
    public List<GiftBaseInfo> giftInfos;

    /**
     * The lock is taken only while instance is still null; the inner check stops two racing
     * threads from creating two instances.
     */
    public static EmojiRepository getInstance() {
        if (null == instance) {
            synchronized (EmojiRepository.class) {
                if (null == instance) {
                    instance = new EmojiRepository();
                }
            }
        }
        return instance;
    }

    public List<EmojiFatherBean> getFatherBeans() {
        // Callers never get null here; after setFatherBeans(null), the next call creates a fresh
        // empty list.
        if (null == fatherBeans) {
            fatherBeans = new ArrayList<>();
        }
        return fatherBeans;
    }

    public void setFatherBeans(List<EmojiFatherBean> fatherBeans) {
        this.fatherBeans = fatherBeans;
    }

    public List<GiftBaseInfo> getGiftInfos() {
        // Returns null until the public field is assigned directly.
        return giftInfos;
    }
}
