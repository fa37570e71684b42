// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// maps simple beauty features to face beauty ids.
// The SDK's table is not known here, so no feature has an id (and no value gets applied).
package com.galravan.beauty.module.beauty;

import java.util.Collections;
import java.util.Map;

public class SimpleBeautyToFaceBeautyID {
    public Map<Enum<?>, Integer> getIdMap() {
        return Collections.emptyMap();
    }
}
