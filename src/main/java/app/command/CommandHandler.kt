package app.command

import java.io.PrintWriter

/**
 * 指令处理器接口
 */
interface CommandHandler {
    /**
     * 处理指令
     *
     * @param prefix 前缀
     * @param writer 文字输出目标
     * @param args 参数列表
     */
    fun run(prefix: String, writer: PrintWriter, args: Array<String?>): Boolean

    companion object {
        /**
         * A single shared slot; null means no handler is set.
         */
        var handler: CommandHandler? = null
    }
}
