package com.valsafen.network.business.entity.mine

/**
 * Each numeric field's comment gives 0 as the "none" value, so a missing value cannot be told
 * apart from a real zero.
 */
class AnchorTaskInfo (
    //	task_type, int, *, * = 1-累计主播资产值 2-累计收益，3-累计礼物数量, 台阶任务根据1，2，3的taskType自定义升级 7-累计主播资产值(台阶+月度) 8-累计收益(台阶+月度) 9-累计通话时长(台阶+月度) 10-累计通话时长 11-累计房间点数 无则0
    var type: Int,
    //gold_reward	int	*	*	奖励金额	无则0
    var goldReward: Int,
    //	condition_value	int	*	*	条件阈值	无则0
    var conditionValue: Int,
    //	current_value	int	*	*	当前值	无则0
    var curValue: Int,
    //	receive_status	int	*	*	领取状态 1-未领取 2-已领取	无则0
    var receiveStatus: Int,
    //	uuid	string	*	*	唯一标识	taskType_arrayIndex
    var uuid: String,
    var monthLeftCount: Int,
    var reachStatus: Int,
    var targetLimit: Double,
    var sort: Int,
    var level: Int,
    var curWorkHour: Double,
){

}
