package valvario

import kotlin.reflect.jvm.internal.impl.types.c0_2

/**
 * 类型提供者接口
 * 用于获取声明类型
 */
interface TypeProvider : TypeWrapper {
    
    /**
     * 获取声明类型
     */
    fun getDeclaredType(): c0_2
}
