/*
 * Reads the JVM heap figures from Runtime, derives used, available and percentage values from
 * them, and builds two threshold checks and a trace log line on top. Each public call takes its
 * own fresh snapshot through getMemoryInfo.
 */
package com.valsafen.common.utils

import logging.TagLogger

object MemoryUtils {
    
    /**
     * 内存信息数据类
     */
    data class MemoryInfo(
        val maxMemory: Long,      // 最大内存（字节）
        val totalMemory: Long,    // 已分配内存（字节）
        val usedMemory: Long,     // 已使用内存（字节）
        val freeMemory: Long,     // 空闲内存（字节）
        val availableMemory: Long, // 可用内存（字节）= 最大内存 - 已使用内存
        val usagePercentage: Int  // 内存使用率（百分比）
    )
    
    /**
     * 获取当前内存使用信息
     * @return MemoryInfo 包含详细的内存使用信息
     */
    fun getMemoryInfo(): MemoryInfo {
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val usedMemory = totalMemory - freeMemory
        /**
         * Used is measured against the heap allocated so far, while available is measured against
         * the ceiling, so heap that can still grow counts as available: max 512MB, total 256MB and
         * free 56MB give used 200MB and available 312MB.
         */
        val availableMemory = maxMemory - usedMemory
        /**
         * Float division before scaling keeps the fraction, so 200MB of 512MB gives 39.06,
         * truncated to 39.
         */
        val usagePercentage = ((usedMemory.toFloat() / maxMemory) * 100).toInt()

        return MemoryInfo(
            maxMemory = maxMemory,
            totalMemory = totalMemory,
            usedMemory = usedMemory,
            freeMemory = freeMemory,
            availableMemory = availableMemory,
            usagePercentage = usagePercentage
        )
    }
    
    /**
     * 将字节转换为MB字符串
     * @param bytes 字节数
     * @return String MB格式的字符串
     */
    private fun formatMegabytes(bytes: Long): String {
        // Integer division drops the remainder, so 1,572,863 bytes prints as 1MB.
        return "${bytes / (1024 * 1024)}MB"
    }
    
    /**
     * 检查内存是否不足
     * @return Boolean 如果可用内存低于最大内存的5%则返回true，表示内存不足
     */
    fun isLowMemory(): Boolean {
        val memoryInfo = getMemoryInfo()
        // With a 512MB max the threshold is 25.6MB of available heap.
        val availableThreshold = memoryInfo.maxMemory * 0.05  // 5%阈值

        return memoryInfo.availableMemory < availableThreshold
    }
    
    /**
     * 检查内存使用率是否过高
     * @return Boolean 如果可用内存不足最大内存的15%则返回true
     */
    fun isMemoryHigh(): Boolean {
        val memoryInfo = getMemoryInfo()
        val availableThreshold = memoryInfo.maxMemory * 0.15

        return memoryInfo.availableMemory < availableThreshold
    }
    
    /**
     * 输出综合内存使用情况日志
     * @param tag String 日志标签
     */
    fun logMemoryUsage(tag: String) {
        val memoryInfo = getMemoryInfo()

        TagLogger.trace(tag, "内存使用情况: ${memoryInfo.usagePercentage}% (${formatMegabytes(memoryInfo.usedMemory)}/${formatMegabytes(memoryInfo.maxMemory)})")

        // This takes a second snapshot, so the warning decision and the printed remaining figure
        // can come from different readings; with a 512MB max it fires below 76.8MB available.
        if (isMemoryHigh()) {
            TagLogger.error(tag, "内存使用率过高！剩余: ${formatMegabytes(memoryInfo.availableMemory)}")
        }
    }
}
