/*
 * Lists three values, one for each kind of logout prompt dialog.
 */
package icu.bestie.mage.login

enum class LogoutPromptDialogType {
    LOGOUT_PROMPT,

    PROMPT_DURING_LOGOUT,

    PROMPT_FOR_SUCCESSFUL_LOGOUT
}
