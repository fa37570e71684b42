package task

/**
 * 任务类型
 */
sealed class TaskType(val id: Int, val name: String) {
    companion object {
        /**
         * 根据 value 获取对应的 TaskType 子类实例
         * @param value 示例值，如 1、2、3 等
         * @return 对应的 TaskType 子类实例
         * @throws IllegalArgumentException 如果未找到匹配的类型
         */
        fun fromValue(value: Int): TaskType {
            // Each value must match the id its object passes in. For example, 2 gives PkTaskType
            // with id 2. Anything outside 1..3, including 0, throws.
            return when (value) {
                1 -> TimeTaskType
                2 -> PkTaskType
                3 -> LiveTaskType
                else -> throw IllegalArgumentException("Unknown task type value: $value")
            }
        }
    }

    /**
     * 时间任务
     */
    object TimeTaskType : TaskType(1, "Time Task") {
        /**
         * Prints "TaskType.Time(1)", not the name field.
         */
        override fun toString() = "TaskType.Time($id)"
    }

    /**
     * PK任务
     */
    object PkTaskType : TaskType(2, "PK Task") {
        override fun toString() = "TaskType.PK($id)"
    }
    /**
     * 直播任务
     */
    object LiveTaskType : TaskType(3, "Live Task") {
        override fun toString() = "TaskType.Live($id)"
    }
}
