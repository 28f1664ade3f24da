/*
 * An open base class that combines SimpleBoundaryDecider's default scroll-boundary checks with the
 * ScrollBoundaryDecider interface, for subclasses to override.
 */
package icu.bestie.mage.main.adapter

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider

open class ScrollBoundaryDeciderAdapter : SimpleBoundaryDecider(), ScrollBoundaryDecider
