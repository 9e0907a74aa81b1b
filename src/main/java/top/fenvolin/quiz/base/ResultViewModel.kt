/*
 * Subtype of ObservableViewModel that adds no state or behavior.
 */
package top.fenvolin.quiz.base

open class ResultViewModel : ObservableViewModel()
