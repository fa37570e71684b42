package event

/** Posted after the host left the agency, so the host center reloads. */
class LeaveAgencyEvent
