/*
 * Groups NewMemoryInfoBean entries into two lists, one to add and one to delete.
 */
package icu.bestie.mage.bean

data class NewMemoryBean (
    var elements_add: java.util.ArrayList<NewMemoryInfoBean>,
    var elements_delete: java.util.ArrayList<NewMemoryInfoBean>,
)
