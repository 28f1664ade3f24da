// Stand-in for go_data_handle.Go_data_handle, the maker's native request-signing and
// response-decoding library: no registry serves it. It signs and decodes by a plain scheme that the
// backend stand-in (stub.backend) shares.
package go_data_handle

import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64

object Go_data_handle {

    /** Lowercase hex SHA-256 of the object's `key=value` pairs, sorted by key and joined with `&`. */
    @JvmStatic
    fun getSValue(json: String): String {
        val pairs = JsonParser.parseString(json).asJsonObject.entrySet().sortedBy { it.key }
            .joinToString("&") { (k, v) -> "$k=" + if (v.isJsonPrimitive) v.asString else v.toString() }
        return MessageDigest.getInstance("SHA-256").digest(pairs.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /** The Base64 body decoded to UTF-8 text; null when it is not Base64. */
    @JvmStatic
    fun doHttpResHandle(text: String): String? = try {
        String(Base64.getDecoder().decode(text.trim()), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
