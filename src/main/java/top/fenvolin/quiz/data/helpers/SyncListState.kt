package top.fenvolin.quiz.data.helpers

/**
 * The has and synced flags pair up for ads, facts, categories and data. syncedList has no has
 * partner.
 */
data class SyncListState(
    val hasAds: Boolean,
    val hasFacts: Boolean,
    val hasCategories: Boolean,
    val hasData: Boolean,
    val syncedAds: Boolean,
    val syncedFacts: Boolean,
    val syncedCategories: Boolean,
    val syncedData: Boolean,
    val syncedList: Boolean
)
