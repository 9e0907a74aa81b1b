package top.fenvolin.quiz.data.models

/**
 * One row of the facts feed: a Tumblr post, or one of the app's own ads (type "inner", with url
 * and packageName) placed between the posts. Not stored.
 */
class InterestingFact {
    var caption: String? = null
    var imageUrl: String? = null
    /**
     * The value "inner" marks one of the app's own ads. Those are the rows that carry url and
     * packageName.
     */
    var type: String? = null
    var id: Long = 0L
    var url: String? = null
    var packageName: String? = null
}
