/*
 * Gson TypeToken subclass that captures String as the target type.
 */
package icu.bestie.mage

import com.google.gson.reflect.TypeToken

class MainActivitySpecialGet5 : TypeToken<String>()
