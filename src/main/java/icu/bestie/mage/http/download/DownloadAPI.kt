package icu.bestie.mage.http.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载接口
 */
interface DownloadAPI {
    /**
     * 动态传入完整Url
     */
    @GET
    @Streaming
    fun downloadFileWithDynamicUrlAsync(@Url fileUrl: String): Call<ResponseBody>
}
