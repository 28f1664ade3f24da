package icu.bestie.mage.bean

/**
 * Envelope of every API answer. code 2000 is success, the others are handled by
 * AXRetrofitCallback; message may be shown as a toast; extra carries side values of some
 * endpoints (the profile's invite code and licences).
 */
data class TIResponse<T>(
    val code: Int,
    val message: String?,
    val data: T,
    val extra: ExtraBean? = null
)
