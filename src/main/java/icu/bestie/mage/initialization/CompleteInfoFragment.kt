/*
 * Collects a nickname, a gender and a birthday, and reports all three current values to
 * onSelectFinish after every change. Each edit updates one private field and then calls
 * finishSelect. An edit can be typing in the nickname box, a tap on one of three gender options,
 * or a date picked on the wheel. The host therefore always gets the full set, not just the field
 * that changed. Gender starts as "female" and birthday is set to a fixed default in initBirthday,
 * while nickname starts empty. A host may receive those defaults for fields the user never
 * touched.
 */
package icu.bestie.mage.initialization

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.databinding.FragmentCompleteInfoBinding
import icu.bestie.mage.utils.getColor
import icu.bestie.mage.utils.getDrawable
import java.util.Calendar

/**
 * Both callbacks default to no-ops, so the fragment can be built without a host handler.
 */
class CompleteInfoFragment(
    private val backClick: () -> Unit = {},
    private val onSelectFinish: (nickname: String, gender: String, birthday: String) -> Unit = { _, _, _ -> }
) : BaseFragment<FragmentCompleteInfoBinding>() {

    private var nickname = ""
    private var gender = "female"
    private var birthday = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCompleteInfoBinding {
        return FragmentCompleteInfoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImage.setOnClickListener {
            backClick.invoke()
        }
        // afterTextChanged runs after every edit, including one that clears the box. The host then
        // receives an empty nickname and can react to it.
        binding.editNickname.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                nickname = "${s}"
                finishSelect()
            }

        })
        binding.tvFemale.setOnClickListener {
            selectGender("female")
        }
        binding.tvMale.setOnClickListener {
            selectGender("male")
        }
        binding.tvUnknown.setOnClickListener {
            selectGender("unknown")
        }

        initBirthday()
    }



    // Each option gets the selected drawable and text colour only when its string equals the
    // stored gender, and the unselected look otherwise. So one tap restyles all three options
    // together.
    private fun selectGender(gender: String) {
        this.gender = gender
        binding.tvFemale.background = if(this.gender == "female") getDrawable(R.drawable.bg_radius_frame_complete_info_select) else getDrawable(R.drawable.bg_radius_frame_complete_info)
        binding.tvFemale.setTextColor(if(this.gender == "female") getColor(R.color.skin_content_on_theme_bg_color) else getColor(R.color.skin_content_theme_color_1))

        binding.tvMale.background = if(this.gender == "male") getDrawable(R.drawable.bg_radius_frame_complete_info_select) else getDrawable(R.drawable.bg_radius_frame_complete_info)
        binding.tvMale.setTextColor(if(this.gender == "male") getColor(R.color.skin_content_on_theme_bg_color) else getColor(R.color.skin_content_theme_color_1))

        binding.tvUnknown.background = if(this.gender == "unknown") getDrawable(R.drawable.bg_radius_frame_complete_info_select) else getDrawable(R.drawable.bg_radius_frame_complete_info)
        binding.tvUnknown.setTextColor(if(this.gender == "unknown") getColor(R.color.skin_content_on_theme_bg_color) else getColor(R.color.skin_content_theme_color_1))
        finishSelect()
    }


    // The wheel allows dates from January 1st of the year a hundred years back up to today. If the
    // current year is Y, the earliest choice is Y-100, month 1, day 1.
    private fun initBirthday() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to match the 1-based month that
        // DateEntity.target is given.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val selectedDate = DateEntity.target(2000, 6, 6)
        // The default is stored directly because the date listener is attached only after
        // setRange. The preselected date is therefore not reported through that listener.
        birthday = "2000-06-06"
        val startDate = DateEntity.target(year - 100, 1, 1)
        val endDate = DateEntity.target(year, month, day)
        binding.wheelLayout.setRange(startDate, endDate, selectedDate)
        binding.wheelLayout.setDateMode(0)
        binding.wheelLayout.setIndicatorColor(getColor(R.color.skin_divider_color_2))
        // Month and day are zero-padded to two digits, so month 3 and day 9 become "03" and "09".
        // This keeps the string in the same shape as the default.
        binding.wheelLayout.setOnDateSelectedListener { year, month, day ->
            birthday = "${year}-${String.format("%02d", month)}-${String.format("%02d", day)}"
            finishSelect()
        }
    }

    private fun finishSelect() {
        onSelectFinish(nickname, gender, birthday)
    }

}
