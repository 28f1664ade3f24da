/*
 * Builds a Retrofit service from an OkHttp client builder and a Retrofit builder held side by side
 * in Builder. Each setter configures one of the two and returns the same Builder for chaining, and
 * build joins them into a working interface implementation.
 */
package icu.bestie.mage.http

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Suppress("UNREACHABLE_CODE", "unused")
class APIBuilder {
    /**
     * Settings accumulate across calls, and a later build reuses everything set so far, including
     * factories added twice.
     */
    class Builder {
        private var mOkHttpClientBuilder: OkHttpClient.Builder
        private var mRetrofitBuilder: Retrofit.Builder

        init {
            mOkHttpClientBuilder = OkHttpClient.Builder()
            mRetrofitBuilder = Retrofit.Builder()
        }

        /**
         * 设置httpTimeout
         *
         * @param connectTimeOut
         * @param readTimeOut
         * @param writeTimeOut
         * @return
         */
        fun setTimeOut(connectTimeOut: Long, readTimeOut: Long, writeTimeOut: Long): Builder {
            // All three values are seconds, so setTimeOut(10, 30, 30) gives a 10 s connect
            // timeout. The pool keeps at most 5 idle connections, each for 500 ms, and is only set
            // when this method is called.
            mOkHttpClientBuilder
                    .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                    .readTimeout(readTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(5, 500, TimeUnit.MILLISECONDS))
            return this
        }

        fun addInterceptor(vararg interceptors: Interceptor): Builder {
            // Interceptors are registered in argument order and run in that order.
            interceptors.forEach { mOkHttpClientBuilder.addInterceptor(it) }
            return this
        }

        /**
         * 设置baseUrl
         *
         * @param baseUrl
         * @return
         */
        fun baseUrl(baseUrl: String): Builder {
            mRetrofitBuilder.baseUrl(baseUrl)
            return this
        }

        fun addCallAdapterFactory(factory: CallAdapter.Factory): Builder {
            mRetrofitBuilder.addCallAdapterFactory(factory)
            return this
        }

        fun addConverterFactory(factory: Converter.Factory): Builder {
            mRetrofitBuilder.addConverterFactory(factory)
            return this
        }

        /**
         * 构建
         *
         */
        fun <T : Any> build(apiService: Class<T>): T {

            // Each call makes a new OkHttpClient instance; Retrofit needs a base URL set before
            // this point or build throws.
            return mRetrofitBuilder
                    .client(mOkHttpClientBuilder.build())
                    .build()
                    .create(apiService)
        }

    }
}
