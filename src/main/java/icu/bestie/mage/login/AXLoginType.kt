/*
 * Lists three login modes, each carrying a lowercase string value.
 */
package icu.bestie.mage.login

enum class AXLoginType(val value:String) {
    Login("login"),
    WAIVE_CLEAR("waive_clear"),
    ADD_NEW("add_new")
}
