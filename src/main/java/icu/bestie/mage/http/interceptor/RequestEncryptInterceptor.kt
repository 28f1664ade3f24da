/*
 * Signs requests bound for the https host api.service.example and can redirect them to a
 * configured base URL. GET and DELETE requests with a query get timestamp and sign appended to the
 * URL. Form-encoded bodies of other methods are decoded, extended with the same two fields and
 * rebuilt. Multipart bodies and non-form bodies such as JSON are not signed. The base URL comes
 * from GlobalKeys.API_BASE_URL, looked up in AppGlobal's store, then MMKV, then a factory, and it
 * replaces the fixed host prefix before the request proceeds. Requests to any other host pass
 * through untouched.
 */
package icu.bestie.mage.http.interceptor

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.http.EncryptUtil
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder
import java.nio.charset.Charset

class RequestEncryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val UTF8 = Charset.forName("UTF-8")
        val httpDomail = request.method.lowercase().trim()
        val url = request.url
        val newUrl = "${url.scheme}://${url.host}:${url.port}${url.encodedPath}".trim()

        // path holds only scheme and host, so port and path do not matter. Because the prefix ends
        // with a slash, a host such as api.service.example.org does not match, and neither does
        // plain http.
        val path = "${url.scheme}://${url.host}/".trim()
        Log.e("dao", "newUrl==>$url")
        //只处理指定api域名的接口
        if (!path.startsWith("https://api.service.example/")) {
            return chain.proceed(request)
        }

        //1.处理get/delete请求
        if (httpDomail == "delete" || httpDomail == "get") {
            if (url.encodedQuery != null) {
                try {
                    val params: MutableMap<String, String> = HashMap()
                    val url2 = request.url
                    val queryParameterNames = url2.queryParameterNames
                    // If no names are found, the request proceeds unsigned and also skips the base
                    // URL rewrite at the end.
                    if (queryParameterNames.isEmpty()) {
                        return chain.proceed(request)
                    }
                    for (name in queryParameterNames) {
                        // For a repeated name only its first value enters params. A name without a
                        // value, as in "?flag", is left out of the signature but stays in the URL.
                        val value = url2.queryParameter(name)
                        if (value != null) {
                            params[name] = value
                        }
                    }
                    val timestamp = EncryptUtil.getSecondTimestamp()
                    params["timestamp"] = timestamp
                    val sign = EncryptUtil.sign(params)
                    // The original query is kept and two fields are appended. For example, "?a=1"
                    // becomes "?a=1&timestamp=<t>&sign=<s>".
                    var newUrl = "${url2}&timestamp=${
                        timestamp
                    }&sign=$sign"
                    request = request.newBuilder().url(newUrl).build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure anywhere in signing sends the original request without a signature
                    // or host rewrite.
                    return chain.proceed(request);
                }
            }

            //2.处理post/put请求,为请求添加签名
        } else {
            var contentType: MediaType? = null
            var requestBody = request.body

            // Multipart bodies skip signing and only get the host rewrite at the end.
            if (requestBody != null && requestBody.contentType()?.type?.lowercase() != "multipart") {
                contentType = requestBody.contentType()
                if (contentType != null) {
                    contentType.charset(UTF8)
                }

                try {
                    val buffer3 = Buffer()
                    // The body is written to a buffer before branching. A body that cannot be
                    // written throws into the catch below, which sends the request as it was.
                    requestBody.writeTo(buffer3)

                    // Non-form bodies such as JSON are not signed; they only get the base URL
                    // rewrite and proceed from here.
                    if (requestBody !is FormBody) {
                        //依次从内存、MMKV和数据源中读取api域名
                        val key = GlobalKeys.API_BASE_URL
                        AppGlobal.checkHasInit()
                        val cached = AppGlobal.mStore.getData<Any>(key.name)
                        var value: Any? = cached
                        try {
                            if (cached == null && mmkv.containsKey(key.name)) {
                                val restored = GsonUtils.fromJson<String>(
                                    mmkv.decodeString(key.name),
                                    object : TypeToken<String>() {}.type
                                )
                                AppGlobal.mStore.addData(key.name, restored as Any)
                                value = restored
                            }
                            if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                                val created = AppGlobal.mDataSource[key.name]?.invoke()
                                if (created != null) {
                                    AppGlobal.put(key, created)
                                    value = created as String
                                }
                            }
                        } catch (e: Exception) {
                            // On a lookup failure the key is dropped from AppGlobal and value
                            // keeps what was found before, so the URL may go out unchanged.
                            AppGlobal.remove(key)
                        }
                        val apiBaseUrl = value as String?
                        if (!apiBaseUrl.isNullOrEmpty()) {
                            val newUrl = request.url.toString().replace("https://api.service.example", apiBaseUrl)
                            return chain.proceed(request.newBuilder().url(newUrl).build())
                        }
                        return chain.proceed(request)

                    } else {
                        val params: MutableMap<String, String> = HashMap()
                        // Names and values are URL-decoded so the signature covers plain text;
                        // FormBody.Builder.add encodes them again when the body is rebuilt. A
                        // repeated name keeps only its last value.
                        for (i in 0 until requestBody.size) {
                            val encodeKey = URLDecoder.decode(requestBody.encodedName(i), "UTF-8")
                            val encodeValue = URLDecoder.decode(requestBody.encodedValue(i), "UTF-8")
                            params[encodeKey] = encodeValue
                        }
                        //为params添加时间戳
                        val timestamp = EncryptUtil.getSecondTimestamp()
                        params["timestamp"] = timestamp
                        //根据参数生成签名
                        val sign = EncryptUtil.sign(params)
                        //添加到请求参数
                        params["sign"] = sign
                        //重新生成请求体
                        val newRequestBody = FormBody.Builder()
                        // The rebuilt body carries every original field plus timestamp and sign,
                        // in HashMap order rather than the original order.
                        for ((key, value) in params) {
                            newRequestBody.add(key, value)
                        }
                        val newRequestBuilder = request.newBuilder()
                        // Only POST and PUT get the rebuilt body. Any other method keeps its
                        // original form body, without the signed fields.
                        if ("post" == httpDomail) {
                            newRequestBuilder.post(newRequestBody.build())
                        } else if ("put" == httpDomail) {
                            newRequestBuilder.put(newRequestBody.build())
                        }
                        request = newRequestBuilder.build()
                    }

                } catch (e: Exception) {
                    LogUtils.e("加密异常====》$e")
                    // A signing failure sends the request as built so far, without the base URL
                    // rewrite.
                    return chain.proceed(request);
                }
            }
        }

        //依次从内存、MMKV和数据源中读取api域名
        val key = GlobalKeys.API_BASE_URL
        // Reached by signed requests, GET/DELETE without a query, multipart requests and requests
        // with no body. A
        // missing or empty base URL leaves the URL as it is.
        AppGlobal.checkHasInit()
        val cached = AppGlobal.mStore.getData<Any>(key.name)
        var value: Any? = cached
        try {
            if (cached == null && mmkv.containsKey(key.name)) {
                val restored = GsonUtils.fromJson<String>(
                    mmkv.decodeString(key.name),
                    object : TypeToken<String>() {}.type
                )
                AppGlobal.mStore.addData(key.name, restored as Any)
                value = restored
            }
            if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                val created = AppGlobal.mDataSource[key.name]?.invoke()
                if (created != null) {
                    AppGlobal.put(key, created)
                    value = created as String
                }
            }
        } catch (e: Exception) {
            AppGlobal.remove(key)
        }
        // This is the same lookup as above. With value null or empty the request proceeds
        // unchanged; otherwise the replace keeps the path and any appended query or rebuilt body.
        val apiBaseUrl = value as String?
        if (!apiBaseUrl.isNullOrEmpty()) {
            val url2 = request.url.toString().replace("https://api.service.example", apiBaseUrl)
            return chain.proceed(request.newBuilder().url(url2).build())
        }
        return chain.proceed(request)
    }
}
