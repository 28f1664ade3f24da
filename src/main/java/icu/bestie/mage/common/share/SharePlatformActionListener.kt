/*
 * Receives a share result for a platform; ShareManager calls onComplete or onError only when a
 * platform was named, and each method may throw JSONException.
 */
package icu.bestie.mage.common.share

import org.json.JSONException

interface SharePlatformActionListener {

    @Throws(JSONException::class)
    fun onComplete(platformType: PlatformType)

    @Throws(JSONException::class)
    fun onCancel(platformType: PlatformType)

    @Throws(JSONException::class)
    fun onError(platformType: PlatformType)

}
