package event

/** Posted after a prop was given to a user, so the give dialogs close. */
class PropGiveSuccessEvent
