/*
 * Holds two mutable strings, name and modelName, with data-class equality.
 */
package icu.bestie.mage.live2d.full

data class ModelPath(
    var name: String,
    var modelName: String
)
