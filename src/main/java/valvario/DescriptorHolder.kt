package valvario

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * 描述符持有者接口
 * 持有类描述符
 */
interface DescriptorHolder : TypeWrapper {
    
    /**
     * 获取描述符
     * @return 类描述符
     */
    fun getDescriptor(): ClassDescriptor
}
