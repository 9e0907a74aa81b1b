/*
 * Takes a ResourceHelper constructor argument that it does not keep as a property.
 */
package top.fenvolin.quiz.di.providers

class ResourceHolder(resourceProvider: ResourceHelper)
