/*
 * Shows an account-cancellation prompt whose title, body text and right-button label are chosen by
 * the LogoutPromptDialogType passed in. onCreate inflates the view binding, makes the window 80%
 * of the screen width, and then calls initView to wire the buttons. The left button only closes
 * the dialog. In each of the three cases the right button closes the dialog first and then runs
 * reviewOnClick, so the caller decides what confirming does. userName and clear_at are used only
 * in the text for a completed cancellation.
 */
package icu.bestie.mage.login

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import icu.bestie.mage.R
import icu.bestie.mage.common.view.LifeCycleDialog
import icu.bestie.mage.databinding.DialogLogoutPromptBinding

class AXLogoutPromptDialog (val mContext: Context, val type: LogoutPromptDialogType, val userName:String = "", val clear_at:String = "", private val  reviewOnClick: () -> Unit) :
    LifeCycleDialog(mContext, R.style.AppRateDialog) {

    private var _binding: DialogLogoutPromptBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreate assigns _binding throws a
     * NullPointerException.
     */
    private val binding : DialogLogoutPromptBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogLogoutPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Example: on a 1080-pixel-wide screen, (1080 * 0.8).toInt() gives a width of 864 pixels,
        // while the height wraps the content.
        val width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        initView()
    }

    private fun initView(){

        // The left button does the same thing for every type and never calls reviewOnClick.
        binding.btLeft.setOnClickListener {
            dismiss()
        }
        binding.run {
            when(type){
                LogoutPromptDialogType.LOGOUT_PROMPT -> {
                    title.text = "温馨提示"
                    info.text = "1.申请注销后，句子控将在7个工作日内完成账号注销核查和处理。\n2.注销后，该账号的所有信息，包括但不限于会员权益、头像、昵称、收藏、点赞、创建专辑、摘录、评论、点赞等，均将清除且无法恢复，请谨慎操作。\n3.注销成功后，该登录方式可以重新注册，生成的账号为一个全新账号，不包含账号的任何信息。"
                    btRight.text = "确认注销"
                    btRight.setOnClickListener{
                        dismiss()
                        reviewOnClick()
                    }
                }
                LogoutPromptDialogType.PROMPT_DURING_LOGOUT -> {
                    title.text = "温馨提示"
                    info.text = "该账号已提交注销，系统正在核查和处理。若要登陆并恢复使用账号，请点击放弃注销。"
                    btRight.text = "放弃注销"
                    btRight.setOnClickListener{
                        dismiss()
                        reviewOnClick()
                    }
                }
                LogoutPromptDialogType.PROMPT_FOR_SUCCESSFUL_LOGOUT -> {
                    title.text = "温馨提示"
                    // trimIndent removes the shared leading whitespace so each line starts at the
                    // margin; an empty clear_at or userName leaves a gap in its sentence.
                    info.text = """
                      您于${clear_at}提交的账号注销申请已经通过。
                      账号：${userName}已经被注销。
                      该账号下的所有数据已被删除。
                      重新登录后将会为你生成一个新的账号ID。
                    """.trimIndent()
                    btRight.text = "确定"
                    btRight.setOnClickListener{
                        dismiss()
                        reviewOnClick()
                    }
                }
            }
        }
    }

}
