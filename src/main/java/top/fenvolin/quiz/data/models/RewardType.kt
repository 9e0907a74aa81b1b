/*
 * Closed set of rewards: none, coins only, lives only, or both amounts together.
 */
package top.fenvolin.quiz.data.models

sealed class RewardType {
    object None : RewardType()
    class Coins(val coins: Int) : RewardType()
    class Lives(val lives: Int) : RewardType()
    class Mixed(val coins: Int, val lives: Int) : RewardType()
}
