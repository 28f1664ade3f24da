/*
 * Tracks frame timing. Each updateTime call stores the nanoseconds elapsed since the previous
 * call, and deltaTime reports that span in seconds.
 */
package icu.bestie.mage.live2d.newLive2d

/**
 * Cubism SDKサンプルでの時間処理を担う関数群
 */
class Pal {
    /**
     * デルタ時間（前回フレームとの差分）を取得する。
     * @return デルタ時間[秒]
     */
    val deltaTime: Float
        get() = _deltaNanoTime / 1000000000.0f

    private var _deltaNanoTime : Long = 0

    private var _lastNanoTime : Long = 0

    /**
     * システムのティック値をナノ秒単位で取得する。
     * @return システムのティック値をナノ秒単位
     */
    private fun getSystemNanoTime(): Long {
        return System.nanoTime()
    }

    /**
     *　最終更新時間を更新して、デルタ時間を計算する。
     * */
    fun updateTime()
    {
        val currentNanoTime = getSystemNanoTime()
        // On the first call _lastNanoTime is still 0, so the delta is the raw System.nanoTime
        // value rather than a frame gap.
        _deltaNanoTime = currentNanoTime - _lastNanoTime
        _lastNanoTime = currentNanoTime
    }

}
