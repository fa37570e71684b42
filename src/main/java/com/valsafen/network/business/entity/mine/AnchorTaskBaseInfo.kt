/*
 * Holds an anchor's task state: timing values (time remaining, current work hours, current
 * seconds) plus three separate lists of task entries.
 */
package com.valsafen.network.business.entity.mine

class AnchorTaskBaseInfo(
    var timeRemaining: Int,
    var curWorkHour: Double,
    var nowSeconds: Int,
    var taskList: List<AnchorTaskInfo>,
    var liveTaskList: List<AnchorTaskInfo>,
    var timeTaskList: List<AnchorTaskInfo>,
) {
}
