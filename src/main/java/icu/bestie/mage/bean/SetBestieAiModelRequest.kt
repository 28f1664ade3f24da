/*
 * Holds one mutable, non-null model_id string; equality, hashing and copy come from the data
 * class.
 */
package icu.bestie.mage.bean

data class SetBestieAiModelRequest (

	var model_id :String
)
