package event

/** Posted when the host picks the mic-order edit tool in the chat room tool panel. */
class SeatMicEditEvent
