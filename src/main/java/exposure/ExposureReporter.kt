/*
 * Serializes the given feed list to JSON with fastjson and writes it to the default preferences
 * under a per-user key, replacing any list stored there before.
 */
package exposure

import com.alibaba.fastjson.JSON
import com.valsafen.common.utils.SpUtils
import com.valsafen.network.business.entity.dynamic.DynamicListBean

/**
 * Keeps the latest fetched feed list under the user's id, where DynamicListCache reads it back.
 */
object ExposureReporter {

    fun report(list: List<DynamicListBean>, uid: String) {
        SpUtils.default.putString("dynamic_list_$uid", JSON.toJSONString(list))
    }
}
