// Stands in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which Firebase returns:
// the registry doesn't serve it. Here a task is already finished when it is handed out.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<TResult> internal constructor(val isSuccessful: Boolean) {

    /** Calls the listener on the main thread, unless the activity is gone by then. */
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult> {
        // Here the call is skipped only once the activity is destroyed; Play services removes such
        // a listener as soon as the activity stops.
        Handler(Looper.getMainLooper()).post { if (!activity.isDestroyed) listener.onComplete(this) }
        return this
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
