package top.fenvolin.quiz.di.providers

interface SignInCallbacks {

    fun onSignedIn()

    fun onSignedOut()

    fun onSignInError()

    fun onAchievementsUnlocked()

    fun onSignInChanged(newSignedIn: Boolean)
}
