// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// beauty option types.
package com.galravan.beauty.filter;

public final class BeautyType {
    private BeautyType() {
    }

    /** Versions of the face-lift (warp) algorithm; the ordinal is the version index. */
    public enum FACELIFTTYPE {
        FACELIFT_V1,
        FACELIFT_V2,
        FACELIFT_V3
    }
}
