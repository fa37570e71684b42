/*
 * Gives subclasses overridable hooks: createHandler builds a DefaultRandomSource, and
 * addSuppressedSafely attaches one throwable to another as suppressed through a Method looked up
 * once by reflection.
 */
package exceptions

import java.lang.reflect.Method
import random.DefaultRandomSource
import random.RandomSource

public abstract class SuppressionHelper {

    public open fun createHandler(): RandomSource = DefaultRandomSource()

    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When the lookup found nothing, the safe call makes this do nothing.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Reflective lookups of Throwable's suppression methods; null where the runtime lacks them.
    public object SuppressedMethods {
        @JvmField
        public val addSuppressedMethod: Method? =
            Throwable::class.java.methods.find {
                // single() runs only for methods named addSuppressed and throws unless there is
                // exactly one parameter.
                it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
            }

        @Suppress("unused")
        @JvmField
        public val getSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
