/*
 * Language choice whose type defaults to the SYSTEM entry's type; only isSelect is mutable.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.utils.LanguageType

data class TILanguage(val name: String = "",
                      val type: String = LanguageType.SYSTEM.type, var isSelect: Boolean = false)
