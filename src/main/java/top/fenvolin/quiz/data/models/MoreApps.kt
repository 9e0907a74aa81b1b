/*
 * Plain holder for four string fields, each starting empty, with no serialization names.
 */
package top.fenvolin.quiz.data.models

class MoreApps {
    var name = ""
    var icon = ""
    var path = ""
    var packageName = ""
}
