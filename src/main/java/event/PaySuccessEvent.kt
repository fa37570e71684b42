package event

/** Posted on EventBus once the server has credited a Google Play purchase. */
class PaySuccessEvent
