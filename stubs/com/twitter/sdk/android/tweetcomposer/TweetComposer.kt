// Stand-in for TweetComposer (com.twitter.sdk.android.tweetcomposer): not served by the registry.
// show() starts an ACTION_SEND text intent (text, then the url) aimed at the X/Twitter app; without that
// app startActivity throws ActivityNotFoundException, which the callers catch.
package com.twitter.sdk.android.tweetcomposer

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.net.URL

class TweetComposer private constructor() {

    class Builder(private val context: Context?) {
        private var text = ""
        private var url: URL? = null

        fun text(text: String): Builder = apply { this.text = text }

        fun url(url: URL): Builder = apply { this.url = url }

        fun show() {
            val ctx = checkNotNull(context) { "Context must not be null." }
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage("com.twitter.android")
                .putExtra(Intent.EXTRA_TEXT, listOfNotNull(text.ifEmpty { null }, url?.toString()).joinToString(" "))
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Throws here without the Twitter app; TweetComposer instead falls back to the web
            // tweet page.
            ctx.startActivity(intent)
        }
    }
}
