/*
 * Declares a date formatter that inherits SimpleDateFormatter without adding members.
 */
package icu.bestie.mage.initialization

import com.github.gzuliyujiang.wheelpicker.impl.SimpleDateFormatter

class MyBirthdayFormatter : SimpleDateFormatter()
