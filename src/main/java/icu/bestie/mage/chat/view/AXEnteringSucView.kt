/*
 * A banner that fades and slides in from above, with a tappable link for leaving romantic mode.
 * Construction inflates the layout and leaves the banner hidden. show() plays the entrance
 * animation only while the persisted close flag is still "0". hide() and dismiss() both play the
 * reverse animation. Confirming the link's dialog sends a "closed" nsfw-mode request. Its success
 * callback hides the banner, broadcasts a tag and refreshes the user info, so the close button and
 * the request both end in hideView().
 */
package icu.bestie.mage.chat.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.bean.UpdateUserNsfwRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class AXEnteringSucView(val mContext: Context, attributeSet: AttributeSet) : LinearLayoutCompat(mContext, attributeSet) {
    /**
     * Root of the inflated layout, assigned during init and kept as this view's only child.
     */
    lateinit var view: View

    init {
        initView()
    }

    // "1" once the user has closed the romantic mode tip, "0" otherwise
    private fun isClose(): String = AppGlobal.get<String>(GlobalKeys.CLOSE_ROMANTIC_MODE_TIP) ?: "0"

    private fun setClose(value: String) {
        AppGlobal.put(GlobalKeys.CLOSE_ROMANTIC_MODE_TIP, value)
    }

    private fun initView() {
        // The banner starts fully transparent and out of layout so that showView's fade runs from
        // 0 and the banner takes no space until it is first shown.
        alpha = 0f
        visibility = View.GONE
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // returned root is the inflated view rather than this container.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_refresh_suc, this, false)
        addView(view)

        val imvClose = view.findViewById<AppCompatImageView>(R.id.imv_close)
        val tvInfo = view.findViewById<AppCompatTextView>(R.id.tv_info)

        // The clickable part is appended to the end of the text, and its length fixes where the
        // span starts.
        var next = getStringGeneral(R.string.str_tap_to_exit_romantic)
        val string = SpannableString(getStringGeneral(R.string.str_not_expected_content) + next)

        // The span covers only the appended tail. For example, a 30-character string with a
        // 10-character tail gets a span from 20 to 30.
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AlertDialog.Builder(this@AXEnteringSucView.context)
                    .setTitle(getStringGeneral(R.string.str_confirm_exit_romantic))
                    .setMessage(getStringGeneral(R.string.str_romantic_mode_info_tip))
                    .setPositiveButton(getStringGeneral(R.string.str_confirm), { dialog, _ ->
                        Loader.showLoading(this@AXEnteringSucView.context)
                        // The success callback runs only after the request completes, while the
                        // dialog is dismissed right away below.
                        getApiService().updateChatNsfwMode(UpdateUserNsfwRequest("closed")).enqueueWithCallback {
                            toast(getStringGeneral(R.string.str_modify_success))
                            this@AXEnteringSucView.hide()
                            // Broadcasts the "exit_romance_mode" tag through the channel library
                            // so that other listeners can react to leaving the mode.
                            sendTag("exit_romance_mode")
                            TIUserManager.refreshUserInfo()

                        }
                        dialog.dismiss()
                    })
                    .setNegativeButton(getStringGeneral(R.string.str_cancel), { dialog, _ ->
                        dialog.dismiss()
                    })
                    .show()
            }

            // The link is drawn underlined in dark grey with no background, instead of using the
            // theme's link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#333333")
                ds.bgColor = Color.TRANSPARENT
            }
        }, string.length - next.length, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInfo.text = string
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight removes the tap tint.
        tvInfo.movementMethod = LinkMovementMethod.getInstance()
        tvInfo.highlightColor = Color.TRANSPARENT
        // Closing stores "1", so every later show() call does nothing, even across new instances
        // that read the same global key.
        imvClose.setOnClickListener {
            setClose("1")
            hide()
        }
    }

    fun show(delayMillis: Long = 3000) {
        // A missing flag counts as "0", so the banner shows until the user closes it.
        if (isClose() == "0") {
            showView()
        }
    }

    fun hide() {
        hideView()
    }

    private fun showView() {
        // Animates alpha from its current value up to 1 over 300 ms, together with the slide
        // below.
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f)
        alphaAnimator.duration = 300

        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Visibility changes only once the animation starts, so the view reappears exactly
                // as the fade begins.
                visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        })

        // Setting y sets translationY to -120 minus top, placing the banner 120 px above its
        // resting spot. The animator then returns translationY to 0 with an overshoot bounce.
        this.y = -120f;
        val translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f)
        translationYAnimator.duration = 300
        translationYAnimator.interpolator = OvershootInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, translationYAnimator)
        animatorSet.start()
    }

    private fun hideView() {
        // Reverses the entrance in 200 ms by fading to 0 and sliding translationY back to -120.
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f)
        alphaAnimator.duration = 200
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // GONE is applied only when the animation ends, so the banner stays in layout
                // while it fades out.
                visibility = View.GONE
            }

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        })
        val translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", -120f)
        translationYAnimator.duration = 200
        translationYAnimator.interpolator = OvershootInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, translationYAnimator)
        animatorSet.start()
    }

    fun dismiss() {
        hideView()
    }
}
