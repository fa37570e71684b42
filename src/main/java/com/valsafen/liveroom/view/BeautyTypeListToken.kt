/*
 * Holds the generic type List<BeautyTypeModel> so Gson can deserialize into it.
 */
package com.valsafen.liveroom.view

import com.google.gson.reflect.TypeToken
import com.lib.live.model.BeautyTypeModel

internal class BeautyTypeListToken : TypeToken<List<BeautyTypeModel>>()
