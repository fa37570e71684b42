package app.loadmore

/**
 * Load more state.
 */
enum class LoadState {
    /**
     * Each state maps to one of the four view getters in the load-more view.
     */
    Complete,
    Loading,
    Fail,
    End
}
