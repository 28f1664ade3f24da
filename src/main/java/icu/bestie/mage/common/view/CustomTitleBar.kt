/*
 * Builds a title bar whose child views come from an inflated binding and whose visible controls
 * depend on a theme read from XML attributes when the bar is constructed. The init block reads the
 * theme, inflates the views, shows or hides the left and right text, image and button views for
 * that theme, then attaches click listeners. Left views call leftClick, right views call
 * rightClick, and setTitle writes the centre title text.
 */
package icu.bestie.mage.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import icu.bestie.mage.R
import icu.bestie.mage.databinding.CustomTitleBarBinding
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible

/**
 * 描述：自定义顶部导航标题栏
 */
class CustomTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context,attrs,defStyleAttr) {

    /**
     * The attribute value is used as an index into values(), so 0 selects THEME_ONE and 3 selects
     * THEME_SEARCH; reordering these entries changes which theme a given XML value picks.
     */
    enum class Theme{
        THEME_ONE,
        THEME_TWO,
        THEME_THREE,
        THEME_SEARCH
    }

    var leftClick : (() -> Unit)? = null
    var rightClick : (() -> Unit)? = null

    private var customTheme = Theme.THEME_ONE
    val binding : CustomTitleBarBinding
    init {
        val attribute = context.obtainStyledAttributes(attrs,R.styleable.CustomTitleBar)
        // first attribute of the CustomTitleBar styleable selects the theme
        val value = attribute.getInt(0,0)
        // An unset attribute gives 0 and so THEME_ONE; any value outside 0 to 3 throws here when
        // indexing the array.
        customTheme = Theme.values()[value]
        attribute.recycle()

        // Inflation attaches the layout to this bar and must come before the theme switch, because
        // every branch of that switch touches the bound views.
        binding = CustomTitleBarBinding.inflate(LayoutInflater.from(context),this,true)

        when(customTheme){
            Theme.THEME_ONE -> {
                binding.apply {
                    leftTv.setVisible(false)
                    leftImage.setVisible(true)
                    rightTv.setVisible(true)
                    rightImage.setVisible(false)
                    rightButton.setVisible(false)
                }
            }
            Theme.THEME_TWO -> {
                binding.apply {
                    leftTv.setVisible(true)
                    leftImage.setVisible(false)
                    rightTv.setVisible(false)
                    rightImage.setVisible(true)
                    rightButton.setVisible(false)
                }
            }
            Theme.THEME_THREE -> {
                binding.apply {
                    leftTv.setVisible(false)
                    leftImage.setVisible(true)
                    rightTv.setVisible(false)
                    rightImage.setVisible(true)
                    rightButton.setVisible(false)
                }
            }
            // This theme reuses rightTv as the search action by replacing its text, shows the edit
            // field and hides the title.
            Theme.THEME_SEARCH -> {
                binding.apply {
                    leftTv.setVisible(false)
                    leftImage.setVisible(true)
                    rightTv.setVisible(true)
                    rightTv.text = getStringGeneral(R.string.str_search)
                    searchEdit.setVisible(true)

                    rightImage.setVisible(false)
                    rightButton.setVisible(false)
                    tvTitle.setVisible(false)
                }
            }
        }


        // The lambdas are read at click time, so lambdas assigned after construction still take
        // effect, and a null lambda makes the click do nothing.
        binding.leftImage.setOnClickListener {
            leftClick?.invoke()
        }

        binding.leftTv.setOnClickListener {
            leftClick?.invoke()
        }

        binding.rightTv.setOnClickListener {
            rightClick?.invoke()
        }

        binding.rightImage.setOnClickListener {
            rightClick?.invoke()
        }

        binding.rightButton.setOnClickListener {
            rightClick?.invoke()
        }

    }

    fun setTitle(title : String){
        binding.tvTitle.text = title
    }




}
