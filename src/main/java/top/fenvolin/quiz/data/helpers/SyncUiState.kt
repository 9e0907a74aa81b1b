package top.fenvolin.quiz.data.helpers

/**
 * The ready flags say which content is already stored locally (ads, facts, categories,
 * questions). The synced flags, read from the sync list, say which content is up to date, and
 * listFetched says the list has been fetched; it has no ready partner.
 */
data class SyncUiState(
    val adsReady: Boolean,
    val factsReady: Boolean,
    val categoriesReady: Boolean,
    val questionsReady: Boolean,
    val adsSynced: Boolean,
    val factsSynced: Boolean,
    val categoriesSynced: Boolean,
    val questionsSynced: Boolean,
    val listFetched: Boolean
)
