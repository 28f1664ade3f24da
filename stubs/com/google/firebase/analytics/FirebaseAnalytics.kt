// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics): the registry doesn't serve it and
// it reports to Google's servers. A plain stand-in: events go to the log only.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        // Event names are not checked here, while Firebase Analytics drops events whose names it
        // rejects.
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    object Param {
        const val ITEM_ID = "item_id"
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
