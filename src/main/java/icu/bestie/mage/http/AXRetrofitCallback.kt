/*
 * Base Retrofit callback that turns a TIResponse body into load-view states, toasts, session
 * changes and per-code hooks. Construction shows the loading state in the given container.
 * onResponse maps the body's code to a load status, then runs the branch for that code: a toast,
 * an onRspCode hook, onFail for every listed code except 2000, and for some codes logout and
 * navigation to the login route. Transport errors and bodiless responses go through onFailure,
 * which shows a network or generic error state. Every status carries a task that resends a clone
 * of the call into this same callback, and onExecuted ends both paths.
 */
package icu.bestie.mage.http

import android.util.Log
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loadView.loadView.LoadStatus
import icu.bestie.mage.common.loadView.loadView.LoadStatusExtra
import icu.bestie.mage.common.loadView.loadView.LoadViewManager
import icu.bestie.mage.http.interceptor.NetworkCheckInterceptor
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class AXRetrofitCallback<T>(container: View? = null) : Callback<T> {
    /**
     * Target of every LoadViewManager update made here, including those after a retry.
     */
    var loadViewContainer: View? = null
    var excuteNewCallTask: (() -> Unit)? = null

    init {
        this.loadViewContainer = container
        // Runs when the callback object is created, not when the request starts.
        LoadViewManager.showStatus(loadViewContainer, LoadStatus.loading)
    }

    private fun logLongMessage(tag: String, message: String?) {
        var i = 0
        // Logs message in pieces of 1000000 characters, one Log.d line each; a null or empty
        // message gives a bound of 0, so nothing is logged.
        while (i < message?.length ?: 0) {
            val nextIndex = i + 1000000
            // The !! cannot throw: the loop only runs while message has a positive length.
            val subMessage = message!!.substring(i, Math.min(message.length, nextIndex))
            Log.d(tag, subMessage)
            i = nextIndex
        }
    }

    /**
     * Order per response: log, load status, per-code branch, then onExecuted.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A null body, as Retrofit gives for non-2xx responses, is handled as a failure, so the
        // load view is updated and onFail and onExecuted run.
        val resBody = response.body() ?: return onFailure(call, IllegalStateException("HTTP ${response.code()} ${response.message()}"))
        logLongMessage("dao", "resBody=>${GsonUtils.toJson(resBody)}}")
        // T must be a TIResponse, or this cast throws ClassCastException; after it, code and
        // message are read through the cast type.
        resBody as TIResponse<*>
        // Shown before dispatch for every code, e.g. code 4003 gives LoadStatus.getStatus("4003"),
        // with a resend task built from a fresh clone.
        LoadViewManager.showStatus(loadViewContainer, LoadStatus.getStatus(resBody.code.toString()),
            LoadStatusExtra(resBody.message, call.request().toString(), buildNewCallTask(call)))
        when (resBody.code) {
            // Only the success code skips onFail; its hook is abstract, so each subclass must
            // implement it.
            2000 -> {
                ToastUtils.showShort(resBody.message)
                onRspCode2000(resBody)
            }
            5002 -> {
                ToastUtils.showShort(resBody.message)
                onRspCode5002(resBody)
                // Listed error codes call their hook before onFail, so onFail sees any state the
                // hook changed.
                onFail(call, IllegalStateException(resBody.message))
            }
            5012 -> {
                // No toast for this code, only the hook and onFail.
                onRspCode5012(resBody)
                onFail(call, IllegalStateException(resBody.message))
            }
            4003 -> {
                ToastUtils.showShort(resBody.message)
                onRspCode4003(resBody)
                onFail(call, IllegalStateException(resBody.message))
            }
            4004 -> {
                ToastUtils.showLong(resBody.message)
                onRspCode4004(resBody)
                onFail(call, IllegalStateException(resBody.message))
            }
            // No dedicated hook exists for 4001; subclasses see it only through onFail.
            4001 -> {
                ToastUtils.showShort(resBody.message)
                onFail(call, IllegalStateException(resBody.message))
            }
            4010 -> {
                // Logout and login navigation happen only for a signed-in user; otherwise only the
                // toast shows. onFail runs in both cases.
                if (TIUserManager.isLogin()) {
                    ToastUtils.showLong(resBody.message)
                    onRspCode4010(resBody)
                    TIUserManager.logout()
                    ARouter.getInstance().build("/mage/login").navigation()
                } else {
                    ToastUtils.showLong(resBody.message)
                }
                onFail(call, IllegalStateException(resBody.message))
            }
            4011 -> {
                ToastUtils.showLong(resBody.message)
                onRspCode4011(resBody)
                onFail(call, IllegalStateException(resBody.message))
                // onFail runs before logout here, and no login navigation follows, unlike 4010 and
                // 4012.
                TIUserManager.logout()
            }
            4012 -> {
                onRspCode4012(resBody)
                onFail(call, IllegalStateException(resBody.message))
                // 登出后跳转登录页，重试任务也改为打开登录页
                TIUserManager.logout()
                ARouter.getInstance().build("/mage/login").navigation()
                // This second call overrides the status shown at the top of onResponse, whose task
                // would have resent a clone of the call.
                LoadViewManager.showStatus(loadViewContainer, LoadStatus.getStatus(resBody.code.toString()),
                        LoadStatusExtra(resBody.message, call.request().toString(), buildNewCallLoginTask(call)))
            }
            4100 -> {
                onRspCode4100(resBody)
                // A null or empty message makes onFail get the str_non_member_limit text instead;
                // 40102, 40212, 40107, 40215, 40216, 40204, 40209 and 40106 repeat this fallback.
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40102 -> {
                onRspCode40102(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40212 -> {
                onRspCode40212(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40107 -> {
                onRspCode40107(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40215 -> {
                onRspCode40215(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40216 -> {
                onRspCode40216(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40014 -> {
                onRspCode40014(resBody)
                // onFail gets a null throwable here and for 40015, so overrides must accept t ==
                // null.
                onFail(call, null)
            }
            40015 -> {
                onRspCode40015(resBody)
                onFail(call, null)
            }
            40204 -> {
                // The toast uses a fixed local string, not the server message, while onFail still
                // uses the server message when present.
                ToastUtils.showShort(getStringGeneral(R.string.str_email_already_exists))
                onRspCode40204(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40209 -> {
                onRspCode40209(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            40106 -> {
                onRspCode40106(resBody)
                if (resBody.message.isNullOrEmpty()){
                    onFail(call,IllegalStateException(getString(R.string.str_non_member_limit)))
                } else {
                    onFail(call,IllegalStateException(resBody.message))
                }
            }
            else -> {

                // Unlisted codes get only a toast: no hook and no onFail.
                ToastUtils.showShort(resBody.message)
            }
        }
        // Runs after every code, listed or not. A null body reaches it through onFailure.
        onExecuted(call)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        LogUtils.e("AXRetrofitCallback - onFailure: $t")
        // Only NoConnectivityException shows no_network. Any other throwable shows unknown,
        // including the exception onResponse builds for a null body.
        if (t is NetworkCheckInterceptor.NoConnectivityException) {
            LoadViewManager.showStatus(loadViewContainer, LoadStatus.no_network,
                    LoadStatusExtra(getString(R.string.str_network_unavailable), call.request().toString(), buildNewCallTask(call)))

            ToastUtils.showShort(getString(R.string.str_network_unavailable))
        } else {
            ToastUtils.showShort(getString(R.string.str_loading_failed))
            LoadViewManager.showStatus(loadViewContainer, LoadStatus.unknown,
                    LoadStatusExtra(getString(R.string.str_loading_failed), call.request().toString(), buildNewCallTask(call)))
        }
        // Same order as onResponse: load view and toast first, then onFail, then onExecuted.
        onFail(call, t)
        onExecuted(call)
    }

    private fun buildNewCallTask(oldCall: Call<T>): (() -> Unit) {
        // Cloned now because a Retrofit Call can run only once, and the original has already been
        // executed.
        val call = oldCall.clone()
        return {
            // The check makes the task single-use: once the clone is enqueued it reports executed,
            // so later invocations do nothing.
            if (!call.isExecuted) {
                // The resend reports to this same callback, so the same container, hooks and
                // onExecuted handle its result. The init block does not run again, so loading is
                // shown here explicitly.
                call.enqueue(this)
                LoadViewManager.showStatus(loadViewContainer, LoadStatus.loading)
            }
        }
    }

    private fun buildNewCallLoginTask(oldCall: Call<T>): (() -> Unit) {

        // The task opens the login route each time it is invoked.
        return {
            ARouter.getInstance().build("/mage/login").navigation()
        }
    }

    /**
     * 任务执行后的操作
     *
     */
    open fun onExecuted(call: Call<T>) {

    }

    /**
     * 任务执行失败时的操作
     *
     * @param call
     * @param t
     */
    open fun onFail(call: Call<T>, t: Throwable?) {
    }


    /**
     * 任务执行成功(业务)时需要处理的代码
     */
    abstract fun onRspCode2000(rsp: T)
    open fun onRspCode2001(rsp: T) {
    }

    open fun onRspCode2002(rsp: T) {
    }

    /**
     * Each hook does nothing by default; onResponse calls it after the load status update and any
     * toast, and before onFail.
     */
    open fun onRspCode5002(rsp: T) {
    }

    open fun onRspCode5012(rsp: T) {
    }

    open fun onRspCode4003(rsp: T) {
    }

    open fun onRspCode4004(rsp: T) {
    }

    open fun onRspCode4010(rsp: T) {
    }

    open fun onRspCode4011(rsp: T) {
    }

    open fun onRspCode4012(rsp: T) {
    }

    open fun onRspCode40102(rsp: T) {
    }

    open fun onRspCode40107(rsp: T) {
    }

    open fun onRspCode4100(rsp: T) {
    }

    open fun onRspCode40204(rsp: T) {
    }

    open fun onRspCode40212(rsp: T) {
    }

    open fun onRspCode40209(rsp: T) {
    }

    open fun onRspCode40215(rsp: T) {
    }

    open fun onRspCode40216(rsp: T) {
    }

    open fun onRspCode40106(rsp: T) {
    }

    open fun onRspCode40014(rsp: T) {
    }

    open fun onRspCode40015(rsp: T) {
    }

}
