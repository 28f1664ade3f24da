/*
 * Passes incoming scheme intents on and closes. An intent with the default or browsable category
 * is relaunched through LaunchHelper with the same data in a new task. Any other intent goes to
 * TIRouter along with the currently visible activity.
 */
package icu.bestie.mage.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import icu.bestie.mage.common.router.TIRouter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LaunchHelper
import icu.bestie.mage.utils.TIActivityManager

class SchemeFilterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categories = intent.categories
        if (!categories.isNullOrEmpty() && (categories.contains(Intent.CATEGORY_DEFAULT) || categories.contains(
                Intent.CATEGORY_BROWSABLE
            ))
        ) {
            val launchIntent = Intent().apply {
                data = intent.data
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            LaunchHelper.launch(this, this, launchIntent)

        } else {
            val activity = TIActivityManager.getVisibleActivity()
            val scheme = intent.data
            TIRouter.navigation(activity, intent)

        }

        // Finishing inside onCreate keeps this activity off the back stack.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // While resumed, it registers itself as the current activity context; onPause removes that
        // key again.
        AppGlobal.put(GlobalKeys.CUR_ACTIVITY_CONTEXT, this)
    }

    override fun onPause() {
        super.onPause()
        AppGlobal.remove(GlobalKeys.CUR_ACTIVITY_CONTEXT)
    }
}
