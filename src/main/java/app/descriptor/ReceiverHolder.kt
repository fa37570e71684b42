/*
 * Named element that carries the KotlinType of its receiver.
 */
package app.descriptor

interface ReceiverHolder : Named {
    val receiverType: KotlinType
}
