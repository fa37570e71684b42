/*
 * Enumerates the two body-shaping switches: slimming and longer legs.
 */
package app.beauty.facerig;

/**
 * 美体特征开关设置
 */
public enum SlimmingFeature {

    FEATURE_SLIMMING(1),

    FEATURE_LONG_LEG(1<<1);

    SlimmingFeature(int bit) {
    }
}
