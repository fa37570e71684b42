package event

/** Posted when the profile page reloads, so its badge, gift and game tabs reload too. */
class BadgeRefreshEvent
