/*
 * Keeps arbitrary values in one process-wide HashMap reached through a holder-created singleton;
 * the add and remove methods return the same store so calls can be chained.
 */
package icu.bestie.mage.utils.storage

/**
 * In-memory key/value store shared through a single lazily created instance.
 */
class MemoryStore private constructor() {

    private val mDataMap = HashMap<String, Any>()

    companion object {
        val instance: MemoryStore
            get() = Holder.INSTANCE
    }

    private object Holder {
        internal val INSTANCE = MemoryStore()
    }

    fun <T> getData(key: String): T? {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value; a
        // missing key gives null.
        return mDataMap[key] as T?
    }

    fun addData(key: String, value: Any): MemoryStore {
        mDataMap[key] = value
        return this
    }

    fun removeData(key: String): MemoryStore {
        mDataMap.remove(key)
        return this
    }
}
