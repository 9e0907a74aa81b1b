package top.fenvolin.quiz.data.helpers

/**
 * The ready flags say which content is already stored locally (ads, facts, categories,
 * questions). The other flags are read from the sync list: busy (ads up to date), complete (facts
 * up to date), released (categories up to date), pendingFacts (questions up to date) and
 * upToDate (the list has been fetched), which has no ready partner.
 */
data class SyncUiState(
    val adsReady: Boolean,
    val factsReady: Boolean,
    val categoriesReady: Boolean,
    val questionsReady: Boolean,
    val busy: Boolean,
    val complete: Boolean,
    val released: Boolean,
    val pendingFacts: Boolean,
    val upToDate: Boolean
)
