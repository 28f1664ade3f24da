/*
 * Lists five fixed chat languages in a centered popup, marks the one equal to the chat's
 * languageString as selected, and updates the chat's language on the server when another row is
 * tapped. A tap on an unselected row first moves the selection locally and redraws, then shows a
 * loader and sends updateChatLanguage with the chat uuid and the chosen type. On success it
 * toasts, calls finishClick, sends the chat_setting_change tag through Channel and dismisses.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendTag
import com.lxj.xpopup.core.CenterPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.TILanguage
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.UpdateChatLanguageRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ChangeRelationPopupBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.main.adapter.ChangLanguageAdapter
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class ChangeLanguagePopup(
    context: Context,
    private val chatListBean: ChatListBean,
    val finishClick: () -> Unit,
) : CenterPopupView(context) {

    private var _binding: ChangeRelationPopupBinding? = null
    private val binding
        get() = checkNotNull(_binding)
    /**
     * lateinit because the click lambda refers to the adapter it is passed into; it is assigned in
     * onCreate before any click can reach it.
     */
    private lateinit var adapter: ChangLanguageAdapter
    /**
     * Filled once in onCreate; the click handler flips isSelect on these entries before notifying
     * the adapter.
     */
    private val languageList = ArrayList<TILanguage>()
    override fun getImplLayoutId() = R.layout.change_relation_popup
    override fun onCreate() {
        super.onCreate()
        _binding = ChangeRelationPopupBinding.bind(popupImplView)
        binding.tvTitle.text = getStringGeneral(R.string.str_language)
        // Selection uses an exact match on the display name, so a languageString such as "english"
        // in lower case leaves no row selected.
        languageList.add(TILanguage("English", LanguageType.ENGLISH.type, (chatListBean.languageString == "English")))
        languageList.add(
            TILanguage(
                "日本語",
                LanguageType.JAPANESE.type,
                (chatListBean.languageString == "日本語")
            )
        )
        languageList.add(
            TILanguage(
                "简体中文",
                LanguageType.CHINESE.type,
                (chatListBean.languageString == "简体中文")
            )
        )
        languageList.add(
            TILanguage(
                "繁體中文",
                LanguageType.TRADITIONAL_CHINESE.type,
                (chatListBean.languageString == "繁體中文")
            )
        )
        languageList.add(
            TILanguage(
                "اللغة العربية",
                LanguageType.Arabic.type,
                (chatListBean.languageString == "اللغة العربية")
            )
        )
        adapter = ChangLanguageAdapter(context) {
            // Taps on the already-selected language are ignored, so no request is sent.
            if (it.isSelect.not()) {
                // Names are unique, so only the tapped row stays selected: picking 日本語 sets it to
                // true and the other four to false.
                languageList.forEach { language ->
                    language.isSelect = language.name == it.name
                }
                // Redraws the whole list because both the old and the new selection changed.
                adapter.notifyDataSetChanged()
                Loader.showLoading(context)
                Log.e("dao","chatListBean?.uuid=>${chatListBean.uuid}language==>${it.name}")
                // A null chat uuid is sent as an empty string instead of skipping the call.
                getApiService().updateChatLanguage(
                    UpdateChatLanguageRequest(
                        uuid = chatListBean.uuid ?: "",
                        language = it.type,
                    )
                )
                    .enqueueWithCallback<TIResponse<Any>>(
                        onSuccess = {
                            toast(getStringGeneral(R.string.str_modify_success))
                            finishClick.invoke()
                            sendTag("chat_setting_change")
                            dismiss()
                        })
            }

        }
        // Installs the list built above and attaches the adapter to the RecyclerView.
        adapter.setDataSource(languageList)
        binding.recyclerView.adapter = adapter
    }

}
