/*
 * Gson TypeToken subclass whose type field resolves to TIUser.
 */
package icu.bestie.mage.common

import com.google.gson.reflect.TypeToken

import icu.bestie.mage.bean.TIUser

class GetLoginUserToken : TypeToken<TIUser>()
