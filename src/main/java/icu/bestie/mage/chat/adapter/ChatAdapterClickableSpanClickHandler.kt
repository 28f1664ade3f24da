/*
 * Runs when the NSFW-mode update returns: it shows a success toast, then refreshes the user info
 * so the changed mode is loaded.
 */
package icu.bestie.mage.chat.adapter

import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

internal object ChatAdapterClickableSpanClickHandler : (TIResponse<Any>) -> Unit {
    override fun invoke(it: TIResponse<Any>) {
        toast(getStringGeneral(R.string.str_modify_success))
        TIUserManager.refreshUserInfo()
    }
}
