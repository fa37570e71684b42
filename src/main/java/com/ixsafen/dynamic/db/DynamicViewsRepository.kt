/*
 * Keeps a local LitePal table of story views, with a view count and last view time per dynamicId,
 * and later reads it out as upload records. recordView looks up rows through findViews, then
 * inserts or updates one. clearAll empties the table. collectUploadViews reads the table in pages
 * of 80 on the IO dispatcher.
 */
package com.ixsafen.dynamic.db

import app.user.UserSession
import com.ixsafen.dynamic.util.DynamicConfig
import com.valsafen.network.business.entity.dynamic.DynamicViewsEntity
import com.valsafen.network.business.entity.dynamic.NeedUploadDynamicViewsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import org.litepal.exceptions.LitePalSupportException

object DynamicViewsRepository {

    /**
     * 记录动态的浏览
     * @param dynamicId 动态id
     */
    fun recordView(dynamicId: Int) {
        if(UserSession.isLoggedIn()){
            return
        }
        //判断此作品是否存在
        val findViews = findViews(dynamicId)
        // Only the first match is used; any duplicate rows for the same id are left unchanged.
        val dynamicViewsEntity = findViews.firstOrNull()
        if(dynamicViewsEntity == null){
            DynamicViewsEntity(dynamicId, System.currentTimeMillis(), 1).save()
        }else{
            // This is the elapsed time in seconds. Example: with a limit of 60, a view 90 seconds
            // later adds one, while a view after 30 seconds changes nothing and does not move
            // lastViewTime.
            val offset =  (System.currentTimeMillis() - dynamicViewsEntity.lastViewTime) / 1000
            if (offset > DynamicConfig.maxCacheSize) {
                dynamicViewsEntity.viewTimes += 1
                dynamicViewsEntity.lastViewTime = System.currentTimeMillis()
                dynamicViewsEntity.save()
            }
        }
    }

    /**
     * 根据作品的id查询数据库
     * @param dynamicId 作品的id
     */
    fun findViews(dynamicId: Int): List<DynamicViewsEntity> {
        return try {
            LitePal.where("dynamicId = ?", dynamicId.toString())
                .find(DynamicViewsEntity::class.java)
        } catch (e: LitePalSupportException) {
            // A query failure counts as no rows, so recordView then inserts a new row.
            ArrayList()
        }
    }

    /**
     * 移除所有数据
     */
    fun clearAll() {
        LitePal.deleteAll(DynamicViewsEntity::class.java)
    }

    /**
     * 收集需要上传的数据
     */
    suspend fun collectUploadViews(): List<NeedUploadDynamicViewsEntity> {
        //分页查询，每页80条
        var page: Int = 1
        val uploadSize = 80
        val uploadList = ArrayList<NeedUploadDynamicViewsEntity>()
        while (true) {
            val findList = withContext(Dispatchers.IO) {
                // Example: page 1 reads rows 0 to 79 and page 2 reads rows 80 to 159. The loop
                // stops at the first empty page, so 80 rows take two queries.
                LitePal.limit(uploadSize)
                    .offset((page - 1) * uploadSize)
                    .find(DynamicViewsEntity::class.java)
            }
            val transform = findList.map {
                NeedUploadDynamicViewsEntity(
                    it.dynamicId,
                    it.viewTimes,
                )
            }
            uploadList.addAll(transform)
            page++
            if (findList.isEmpty()) {
                break
            }
        }
        return uploadList
    }
}
