/*
 * Hand-gesture triggers, each with a distinct single bit from 1 up to 1<<12, so any set of
 * gestures fits one int mask.
 */
package app.beauty.facerig;

/**
 * 手势魔术
 */
public enum TriggerFeature {

    FEATURE_TRIGGER_HEART(1),

    FEATURE_TRIGGER_FINGERHEART(1<<1),

    FEATURE_TRIGGER_FIVE(1<<2),

    FEATURE_TRIGGER_YEAH(1<<3),

    FEATURE_TRIGGER_ONE(1<<4),

    FEATURE_TRIGGER_BAOQUAN(1<<5),

    FEATURE_TRIGGER_BAINIAN(1<<6),

    FEATURE_TRIGGER_EIGHT(1<<7),

    FEATURE_TRIGGER_ZAN(1<<8),

    FEATURE_TRIGGER_FIST(1<<9),

    FEATURE_TRIGGER_OK(1<<10),

    FEATURE_TRIGGER_CALL(1<<11),

    FEATURE_TRIGGER_ROCK(1<<12);

    /**
     * Example: OK|ROCK = 1024|4096 = 5120.
     */
    public final int bit;

    TriggerFeature(int bit) {
        this.bit = bit;
    }
}
