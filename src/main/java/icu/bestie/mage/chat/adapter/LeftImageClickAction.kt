/*
 * Chooses among three outcomes for a tap on a received image: forwarding to nsfwClick, the limits
 * popup, or the full-screen viewer, from isNotSafe, the adapter's isOpenNsfw and membership.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ItemChatLeftImageMessageBinding
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.utils.SmartGlideImageLoader

/**
 * Tap handler for a left-side image message. Once a tap gets past the nsfw gate, non-members get
 * the limits popup and members get the full-screen image viewer.
 */
internal class LeftImageClickAction(
    private val item: ChatMessageBean,
    private val adapter: ChatAdapter,
    private val binder: ViewDataBinding
) : Function0<Unit> {
    override fun invoke() {
        // Unsafe images reach the membership check only when isOpenNsfw is set. Otherwise the tap
        // goes to nsfwClick, which does nothing when it is null.
        if (item.isNotSafe) {
            // E.g. an unsafe image with nsfw off forwards the tap; with nsfw on a non-member sees
            // the popup; a member opens the viewer.
            if (adapter.isOpenNsfw) {
                // Non-members get the limits popup instead of the image viewer
                if (!TIUserManager.isMember()) {
                    // The popup gets the chat's model uuid from the adapter's chatListBean, or an
                    // empty string when no chat bean is set.
                    XPopup.Builder(adapter.context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(
                                adapter.context,
                                true,
                                false,
                                adapter.chatListBean?.bot_model_uuid ?: ""
                            )
                        )
                        .show()
                    return
                }
                // The viewer opens from the imageSend view and loads content_url through
                // SmartGlideImageLoader; the cast throws for any other row binding.
                XPopup.Builder(adapter.context).asImageViewer(
                    (binder as ItemChatLeftImageMessageBinding).imageSend,
                    item.content_url,
                    SmartGlideImageLoader()
                ).show()
            } else {
                adapter.nsfwClick?.invoke()
            }
        } else {
            // Safe images ignore the nsfw setting but still require membership.
            if (!TIUserManager.isMember()) {
                // Same popup and return as the unsafe branch, so a non-member never reaches the
                // viewer here.
                XPopup.Builder(adapter.context)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(
                            adapter.context,
                            true,
                            false,
                            adapter.chatListBean?.bot_model_uuid ?: ""
                        )
                    )
                    .show()
                return
            }
            // Membership was checked just above, so only members reach this viewer.
            XPopup.Builder(adapter.context).asImageViewer(
                (binder as ItemChatLeftImageMessageBinding).imageSend,
                item.content_url,
                SmartGlideImageLoader()
            ).show()
        }
    }
}
