// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the SDK entry point's licence check. The licence server cannot be
// reached here and always refuses, so the beauty engine is never unlocked: the factories below
// throw, as the SDK does before a licence check succeeds.
package com.galravan.beauty;

import android.content.Context;

public final class BeautySdk {
    private static final BeautySdk INSTANCE = new BeautySdk();

    private BeautySdk() {
    }

    public static BeautySdk getInstance() {
        return INSTANCE;
    }

    /** Checks the licence for this app; refused (no licence server). */
    public AuthResult checkLicense(Context context, String license, String modelRootPath) {
        return new AuthResult(false, "licence refused: the licence server cannot be reached");
    }

    public BeautyEngine createRenderManager() {
        throw notLicensed();
    }

    public com.galravan.beauty.module.beauty.FaceBeautyModule createFaceBeautyModule() {
        throw notLicensed();
    }

    public com.galravan.beauty.module.BeautyModule createMakeupModule() {
        throw notLicensed();
    }

    public com.galravan.beauty.module.BeautyModule createStickerModule() {
        throw notLicensed();
    }

    private static IllegalStateException notLicensed() {
        return new IllegalStateException("beauty SDK not licensed");
    }
}
