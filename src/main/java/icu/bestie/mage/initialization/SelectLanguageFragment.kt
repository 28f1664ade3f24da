/*
 * Lists five languages, flags the one that matches the stored local language and passes the type
 * of the chosen entry to finishSelect. The stored value is resolved through a chain: the in-memory
 * AppGlobal store, then the JSON string saved in mmkv, then a registered initial value, and
 * finally the string "system". A value found in mmkv or from the initial value is written back
 * into AppGlobal, so later reads can stop at the first step.
 */
package icu.bestie.mage.initialization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.TILanguage
import icu.bestie.mage.databinding.FragmentSelectLanguageBinding
import icu.bestie.mage.main.adapter.TILanguageAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.mmkv

class SelectLanguageFragment(private val finishSelect: (String) -> Unit = {}) : BaseFragment<FragmentSelectLanguageBinding>() {

    private var adapter: TILanguageAdapter? = null
    private var list: ArrayList<TILanguage> = arrayListOf()


    // Reading never throws: a broken mmkv value is removed and "system" is returned at once, and a
    // failing initial value is removed and the read falls through to the default.
    private var localLanguage: String
        get() {
            val key = GlobalKeys.LOCAL_LANGUAGE
            AppGlobal.checkHasInit()
            var data: Any? = AppGlobal.mStore.getData(key.name)

            try {
                // Not in memory yet: restore the stored value from mmkv
                if (data == null && mmkv.containsKey(key.name)) {
                    data = GsonUtils.fromJson<String>(mmkv.decodeString(key.name), object : TypeToken<String>() {}.type)
                    AppGlobal.mStore.addData(key.name, data!!)
                }
            } catch (e: Exception) {
                // The stored value is broken, drop it
                AppGlobal.remove(key)
                return "system"
            }

            try {
                // Still nothing: fall back to the registered initial value
                if (data == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    // mDataSource maps key names to factories; a factory that returns null leaves
                    // data null, so the getter ends with "system".
                    val value = AppGlobal.mDataSource[key.name]?.invoke()
                    if (value != null) {
                        AppGlobal.put(key, value)
                        data = value as String
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }

            // Example: nothing in memory, no mmkv entry and no factory registered, so data is
            // still null and "system" is returned.
            return data as String? ?: "system"
        }
        set(value) {
            AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
        }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectLanguageBinding {
        return FragmentSelectLanguageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter's callback hands back a TILanguage; only its type string is passed on to
        // finishSelect.
        adapter = TILanguageAdapter(requireContext()) {
            finishSelect.invoke(it.type)
        }
        adapter?.dataSource = list
        binding.recycleView.adapter = adapter
        loadData()
    }

    private fun loadData() {
        // Clearing first means a repeated load cannot stack duplicate entries in the list the
        // adapter already holds.
        list.clear()
        // localLanguage is read once per entry; after the first read has cached a restored value,
        // the later reads are served from mStore.
        list.add(TILanguage("English", LanguageType.ENGLISH.type, localLanguage == LanguageType.ENGLISH.type))
        list.add(TILanguage("日本語", LanguageType.JAPANESE.type, localLanguage == LanguageType.JAPANESE.type))
        list.add(TILanguage("简体中文", LanguageType.CHINESE.type, localLanguage == LanguageType.CHINESE.type))
        list.add(TILanguage("繁體中文", LanguageType.TRADITIONAL_CHINESE.type, localLanguage == LanguageType.TRADITIONAL_CHINESE.type))
        list.add(TILanguage("اللغة العربية", LanguageType.Arabic.type, localLanguage == LanguageType.Arabic.type))
        adapter?.notifyDataSetChanged()
    }
}
