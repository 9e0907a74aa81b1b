/*
 * Lists the states a splash screen can be in; each sync step and the failure, retry and network
 * dialog cases carry a SyncUiState, while the stateless cases are singletons, and sealing keeps
 * when expressions over these cases exhaustive.
 */
package top.fenvolin.quiz.data.helpers

sealed class SplashAction {
    class SyncList(val state: SyncUiState) : SplashAction()
    class SyncFacts(val state: SyncUiState) : SplashAction()
    class SyncCategories(val state: SyncUiState) : SplashAction()
    class SyncAds(val state: SyncUiState) : SplashAction()
    class SyncQuestions(val state: SyncUiState) : SplashAction()
    class SyncFailed(val state: SyncUiState) : SplashAction()
    class SyncRetry(val state: SyncUiState) : SplashAction()
    object Finished : SplashAction()
    object Idle : SplashAction()
    object Ready : SplashAction()
    object Retry : SplashAction()
    class NetworkDialog(val state: SyncUiState) : SplashAction()

}
