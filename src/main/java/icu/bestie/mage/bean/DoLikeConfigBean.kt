/*
 * Groups DoLikeBean items into two separate lists, satisfied and unsatisfied.
 */
package icu.bestie.mage.bean

import java.util.ArrayList

data class DoLikeConfigBean(
    val satisfied: ArrayList<DoLikeBean>,
    val unsatisfied: ArrayList<DoLikeBean>
)
