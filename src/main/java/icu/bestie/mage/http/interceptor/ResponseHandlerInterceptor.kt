/*
 * Post-processes every response. When the N2-Decode-Type header is "1", the whole body is read as
 * text, passed through Go_data_handle.doHttpResHandle and replaced by the trimmed result with the
 * original content type. Afterwards a toast is shown for any status other than 200, with specific
 * messages for 500, 401, 403 and 404.
 */
package icu.bestie.mage.http.interceptor

import com.blankj.utilcode.util.ToastUtils
import go_data_handle.Go_data_handle
import icu.bestie.mage.R
import icu.bestie.mage.utils.getStringGeneral
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.Charset

class ResponseHandlerInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {

        var response = chain.proceed(chain.request())

        var decodeType = response.headers.get("N2-Decode-Type")
        decodeType = decodeType ?: response.headers.get("n2-decode-type")

        decodeType?.let {
            if(it == "1"){
                var bodyNew = response.body

                // A missing body, and any failure while decoding, returns the response as it
                // stands and skips the status toast.
                if(bodyNew == null){
                    return response
                }

                try {
                    var source = bodyNew.source()
                    // request(Long.MAX_VALUE) buffers the entire body in memory. Cloning the
                    // buffer reads a copy, so the original source is not consumed.
                    source.request(java.lang.Long.MAX_VALUE)
                    var buffer = source.buffer
                    var charset: Charset? = Charset.forName("UTF-8")
                    val contentType = bodyNew.contentType()

                    if (contentType != null) {
                        // The charset from Content-Type wins, with UTF-8 as the fallback.
                        charset = contentType.charset(charset)
                    }
                    buffer=buffer.clone()

                    val result = buffer.readString(charset!!)
                    // A null result from the handler throws at !! and lands in the catch, which
                    // keeps the undecoded response.
                    val newResult = Go_data_handle.doHttpResHandle(result)!!.trim()

                    //用newResult生成一个新的responseBody
                    var responseBodyNew = newResult.toResponseBody(contentType)

                    //构建新的response
                    response = response.newBuilder().body(responseBodyNew).build()
                }catch (e:Exception){
                    e.printStackTrace()
                    return response
                }
            }

        }

        var code = response.code
        when (code) {
            200 -> {
            }
            500 -> ToastUtils.showShort( getStringGeneral(R.string.str_server_error_try_later) )

            401 -> ToastUtils.showShort( getStringGeneral(R.string.str_login_required_or_expired) )

            403 -> ToastUtils.showShort( getStringGeneral(R.string.str_resource_unavailable_error_code_403) )

            404 -> ToastUtils.showShort( getStringGeneral(R.string.str_content_not_exist_or_deleted) )

            else -> {
                // Every other code ends up here, including other 2xx codes such as 204 and all 3xx
                // codes.
                ToastUtils.showShort( getStringGeneral(R.string.str_server_exception_feedback) )
            }
        }
        return response
    }
}
