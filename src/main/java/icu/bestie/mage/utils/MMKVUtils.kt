/*
 * Default MMKV instance, read by getAppLocale as a backup store.
 */
package icu.bestie.mage.utils

import com.tencent.mmkv.MMKV

var mmkv: MMKV = MMKV.defaultMMKV()
