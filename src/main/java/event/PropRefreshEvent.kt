package event

/** Posted after a prop is bought or given: type is the prop category, id the prop. */
data class PropRefreshEvent(val type: Int, val id: Int)
