/*
 * Interface extending v0_2 that adds a nullable scope Descriptor.
 */
package descriptor.model

import descriptor.Descriptor
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2

/**
 * ScopedDescriptor associated with [scope].
 */
interface ScopedDescriptor : v0_2 {
    val scope: Descriptor?
}
