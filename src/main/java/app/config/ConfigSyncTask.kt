/*
 * Runnable singleton that fetches the remote config for the app's own package. When the response's
 * ec field is 0 or 200, it stores the data field and then the current time in the key-value store.
 * Any exception, including a missing ec field, is printed and swallowed, and the stored values
 * stay unchanged.
 */
package app.config

import app.context.AppContext
import app.keys.ConfigKeys
import app.storage.KeyValueStore
import org.json.JSONObject

object ConfigSyncTask : Runnable {
    override fun run() {
        try {
            val fetcher = AppConfigFetcher()
            val currentPackageName: String = AppContext.getContext().packageName
            val response = fetcher.fetchConfig(currentPackageName)
            val jsonObject = JSONObject(response)
            // The comparison uses equals on the boxed value, so only integer ec values match: a
            // string "0" does not.
            if (jsonObject["ec"] == 0 || jsonObject["ec"] == 200) {
                // 更新数据
                KeyValueStore.getInstance(AppContext.getContext())
                    .put(ConfigKeys.INSTANCE.dataKey(), jsonObject["data"])
                // 更新成功，更新时间戳
                KeyValueStore.getInstance(AppContext.getContext()).put(
                    ConfigKeys.INSTANCE.updateTimeKey(),
                    System.currentTimeMillis()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
