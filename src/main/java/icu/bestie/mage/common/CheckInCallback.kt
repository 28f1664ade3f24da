/*
 * Retrofit callback whose onRspCode2000 handler is empty, so those responses change nothing.
 */
package icu.bestie.mage.common

import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.http.AXRetrofitCallback

class CheckInCallback : AXRetrofitCallback<TIResponse<Any>>() {

    override fun onRspCode2000(rsp: TIResponse<Any>) {

    }

}
