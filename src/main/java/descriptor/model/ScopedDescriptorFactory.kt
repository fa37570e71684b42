package descriptor.model

import descriptor.Descriptor

/**
 * Creates a [ScopedDescriptor] for a [Descriptor].
 */
interface ScopedDescriptorFactory {

    /**
     * Returns a non-null ScopedDescriptor for every descriptor passed in.
     */
    fun createDescriptor(descriptor: Descriptor): ScopedDescriptor
}
