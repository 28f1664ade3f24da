package icu.bestie.mage.base.adapter

import androidx.annotation.LayoutRes

/**
 * The row layout of a [TemplateAdapter] subclass, read at run time when no layout id is passed.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ItemView(@LayoutRes val value: Int)
