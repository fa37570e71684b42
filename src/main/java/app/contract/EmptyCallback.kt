package app.contract

/**
 * Callback that keeps every default handler of [Callback].
 */
class EmptyCallback : Callback
