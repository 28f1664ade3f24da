package icu.bestie.mage.http.apiService

import icu.bestie.mage.MainApplication
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.http.AXRetrofitCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Responses with codes 2000, 4100 and 40102 all go to the same callback, and the loader is stopped
 * once the call has executed.
 */
fun <T> Call<T>.enqueueWithCallback(callback: (T) -> Unit) {
    this.enqueue(object: AXRetrofitCallback<T>() {
        override fun onRspCode2000(rsp: T) {
            callback(rsp)
        }

        override fun onRspCode4100(rsp: T) {
            callback(rsp)
        }

        override fun onRspCode40102(rsp: T) {
            callback(rsp)
        }

        override fun onExecuted(call: Call<T>) {
            Loader.stopLoading()
        }
    })
}

/**
 * Only code 2000 reaches onSuccess; onExecuted runs after every call, so it is where the caller's
 * loading state should end.
 */
fun <T> Call<T>.enqueueWithCallback(onSuccess: (T) -> Unit, onExecuted: () -> Unit) {
    this.enqueue(object: AXRetrofitCallback<T>() {
        override fun onRspCode2000(rsp: T) {
            onSuccess(rsp)
        }

        override fun onExecuted(call: Call<T>) {
            onExecuted()
        }
    })
}

suspend fun <T> Call<T>.executeSuspend(): T = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { continuation ->
        this@executeSuspend.enqueue(object : AXRetrofitCallback<T>() {
            override fun onRspCode2000(rsp: T) {
                continuation.resume(rsp) { }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onFail(call: Call<T>, t: Throwable?) {
                if(t != null) {
                    continuation.resumeWithException(t)
                }
            }
        })
        // Cancelling the coroutine also cancels the HTTP call.
        continuation.invokeOnCancellation {
            this@executeSuspend.cancel() }
    }
}

val apiService: AXApiService
    get() = MainApplication.instance.apiService
