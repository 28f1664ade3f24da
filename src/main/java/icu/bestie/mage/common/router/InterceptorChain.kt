/*
 * Runs a list of MyRouteInterceptor checks in order and then runs a target action. start checks
 * interceptors from mCurIndex onward. The first one that fails gets grant with a resume callback,
 * and the chain pauses there. resume moves past that interceptor and continues, so setTarget must
 * be called before the chain can finish, because mTarget is lateinit.
 */
package icu.bestie.mage.common.router

import android.content.Context

class InterceptorChain(
    var mContext: Context?,
    vararg interceptors: MyRouteInterceptor,
    var mCanResume: Boolean? = true
) {

    /** 拦截器列表 */
    private val mInterceptors = ArrayList<MyRouteInterceptor>()

    /** 当前拦截器序号 */
    var mCurIndex = 0

    /** 最终的执行逻辑 */
    private lateinit var mTarget: ()->Unit

    init {
        mInterceptors.addAll(interceptors)
    }


    fun add(interceptors: List<MyRouteInterceptor>): InterceptorChain {
        mInterceptors.addAll(interceptors)
        return this
    }

    fun add(interceptor: MyRouteInterceptor):InterceptorChain {
        mInterceptors.add(interceptor)
        return this
    }

    fun start() {
        var success = false
        for (i in mCurIndex until  mInterceptors.size){
            val interceptor = mInterceptors[i]
            success = interceptor.check(mContext)

            // 如果没有通过检查，则"暂停"处理链
            if (!success){
                // grant's callback moves on to the next interceptor without checking this one
                // again. For example, with three interceptors where index 1 fails, resume sets
                // mCurIndex to 2 and start checks only the last one.
                interceptor.grant(mContext){ resume() }
                mCurIndex = i
                break
            }
        }

        // 直到所有拦截器的检查都通过,执行最后跳转 target 逻辑
        if (success) excuteTarget()
    }

    private fun resume() {
        print("Interceptor-resume")
        // 恢复处理链
        if (mCurIndex >= mInterceptors.size - 1) {
            excuteTarget()
        }else {
            mCurIndex ++
            start()
        }
    }

    fun setCanResume(canResume: Boolean) {
        mCanResume = canResume
    }

    fun setTarget(target: () -> Unit): InterceptorChain {
        mTarget = target
        return this
    }

    private fun excuteTarget() {
        mTarget()
    }

    fun stop() {

    }
}
