/*
 * Packages a live message and a state as a Runnable that, when run, passes them to the view
 * model's notify callback.
 */
package com.valsafen.message.chat.viewmodel

import chat.LiveMessage
import chat.MessageNotify
import kotlin.jvm.internal.Ref

class ConversationEventRunnable(
    val viewModel: ConversationViewModel,
    val dataRef: Ref.ObjectRef<LiveMessage>,
    val stateRef: Ref.IntRef
) : Runnable
{
    override fun run() {
        // Refs are read at run time, so earlier writes to them are seen; a null callback means
        // nothing is sent.
        viewModel.messageNotify?.invoke(
            MessageNotify(
                dataRef.element,
                3,
                stateRef.element
            )
        )
    }
}
