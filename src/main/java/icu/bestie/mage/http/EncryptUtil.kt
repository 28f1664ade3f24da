/*
 * Signs a string map by passing its JSON text to Go_data_handle.getSValue, giving an empty string
 * on any exception.
 */
package icu.bestie.mage.http

import go_data_handle.Go_data_handle

import org.json.JSONObject

object EncryptUtil {

    fun sign(map: Map<String, String>): String {
        return try {
            val inputStr: String = JSONObject(map).toString()
            Go_data_handle.getSValue(inputStr)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    fun getSecondTimestamp() : String {
        // Integer division truncates, so 12999 ms gives "12".
        return (System.currentTimeMillis()/1000).toString()
    }
}
