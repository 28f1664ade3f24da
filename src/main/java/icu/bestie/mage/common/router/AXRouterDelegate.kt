/*
 * Lets a provider resolved by TIRouter's scheme navigation receive the launching intent.
 */
package icu.bestie.mage.common.router

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

interface AXRouterDelegate: IProvider {
    fun onRoute(context: Context?, intent: Intent)
}
