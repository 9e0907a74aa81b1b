package top.fenvolin.quiz.data.helpers

sealed class SplashAction {
    object Empty: SplashAction()
    object Initial: SplashAction()
    /**
     * These are not data classes, so two instances holding equal state are not equal.
     */
    class Idle(val listState: SyncListState) : SplashAction()
    class Loading(val listState: SyncListState): SplashAction()
    class Cancelled(val listState: SyncListState): SplashAction()
    class Completed(val listState: SyncListState): SplashAction()
    class Success(val listState: SyncListState): SplashAction()
    class Failure(val listState: SyncListState): SplashAction()
    class Progress(val listState: SyncListState): SplashAction()

}
