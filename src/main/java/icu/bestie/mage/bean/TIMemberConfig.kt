/*
 * Holds a java.util.ArrayList of TIGooglePayConfig entries under the items field.
 */
package icu.bestie.mage.bean

import java.util.ArrayList

data class TIMemberConfig(val items: ArrayList<TIGooglePayConfig>)
