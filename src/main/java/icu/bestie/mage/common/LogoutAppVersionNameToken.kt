/*
 * Gson TypeToken subclass whose type field resolves to String.
 */
package icu.bestie.mage.common

import com.google.gson.reflect.TypeToken

class LogoutAppVersionNameToken : TypeToken<String>()
