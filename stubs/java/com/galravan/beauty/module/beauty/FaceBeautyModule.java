// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the face beauty module (whitening, smoothing, face shape ...). It keeps the values it is given;
// there is no renderer to apply them.
package com.galravan.beauty.module.beauty;

import com.galravan.beauty.filter.BeautyType;
import com.galravan.beauty.module.BeautyModule;

import java.util.HashMap;
import java.util.Map;

public class FaceBeautyModule extends BeautyModule {
    private final Map<Enum<?>, Float> params = new HashMap<>();
    private BeautyType.FACELIFTTYPE faceliftType = BeautyType.FACELIFTTYPE.FACELIFT_V1;

    public void setFaceliftType(BeautyType.FACELIFTTYPE type) {
        faceliftType = type;
    }

    public void setParam(Enum<?> type, float value) {
        params.put(type, value);
    }
}
