/*
 * Shows a week of daily check-in rewards in a RecyclerView, with a separate layout for the seventh
 * row. getItemViewType maps position 6 to SeventhDay and every other position to OtherDay,
 * onCreateViewHolder inflates the matching binding, and dataBindingValues tells the two bindings
 * apart by their class. Both branches take the day title from the position and the button and mask
 * state from do_check_in and isShowClaim. A button tap hands the item back through itemClick.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.RewardConfigBean
import icu.bestie.mage.databinding.ItemDailyRewardBinding
import icu.bestie.mage.databinding.ItemDailyRewardSeventhBinding
import icu.bestie.mage.utils.getColor
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setInvisible
import icu.bestie.mage.utils.setVisible

@ItemView(R.layout.item_daily_reward)
class DailyRewardAdapter(
    val context: Context,
    val itemClick: (RewardConfigBean) -> Unit
) : TemplateAdapter<ViewDataBinding, RewardConfigBean>(context) {
    override fun dataBindingValues(binder: ViewDataBinding, position: Int, itemData: RewardConfigBean) {
        if (binder is ItemDailyRewardBinding){
            // Only when there are at least two rewards are the first two icons and counts filled,
            // e.g. reward_num 5 shows as "x5"; any later entries are not shown.
            if (itemData.rewards.size >1) {
                binder.imageRewardOne.setImageResource(
                    itemData.rewards[0].rewardImage
                )
                binder.tvRewardOne.text = "x" + itemData.rewards[0].reward_num
                binder.imageRewardTwo.setImageResource(
                    itemData.rewards[1].rewardImage
                )
                binder.tvRewardTwo.text = "x" + itemData.rewards[1].reward_num
            }
            // Positions 0 to 6 map to the first through seventh day strings, e.g. position 3 gives
            // str_fourth_day; any other position falls back to the first-day string.
            binder.tvTitle.text = when (position){
                0 ->{
                    getStringGeneral(R.string.str_first_day)
                }
                1 ->{
                    getStringGeneral(R.string.str_second_day)
                }
                2 ->{
                    getStringGeneral(R.string.str_third_day)
                }
                3 ->{
                    getStringGeneral(R.string.str_fourth_day)
                }
                4 ->{
                    getStringGeneral(R.string.str_fifth_day)
                }
                5 ->{
                    getStringGeneral(R.string.str_sixth_day)
                }
                6 ->{
                    getStringGeneral(R.string.str_seventh_day)
                }
                else ->{
                    getStringGeneral(R.string.str_first_day)
                }
            }



            //是否領取
            binder.rewardButton.isPositive = !itemData.do_check_in
            // A claimed day shows the already-claimed text with isPositive off; an unclaimed day
            // shows the claim text with isPositive on.
            binder.rewardButton.text =
                if (itemData.do_check_in) getStringGeneral(R.string.str_already_claimed) else getStringGeneral(R.string.str_claim)
            // The button is hidden only when the day is neither claimed nor claimable, so claimed
            // days keep showing their already-claimed label.
            binder.rewardButton.setInvisible(!itemData.isShowClaim && !itemData.do_check_in)
            // The listener forwards the item whatever its state, so itemClick decides what a tap
            // on a claimed or unclaimable day does.
            binder.rewardButton.setOnClickListener {
                itemClick.invoke(itemData)
            }
            //是否遮罩
            binder.maskView.setVisible(itemData.do_check_in || !itemData.isShowClaim)
            // The mask covers claimed and not-yet-claimable days, leaving only the claimable day
            // unmasked. Claimed days get skin_mask_normal_color_3 and unclaimable days get
            // skin_background_theme_color_2.
            binder.maskView.solidPositiveColor = (getColor(
                if (itemData.do_check_in) R.color.skin_mask_normal_color_3 else R.color.skin_background_theme_color_2
            ))
        }else if (binder is ItemDailyRewardSeventhBinding){
            // The seventh-day layout repeats the title mapping but sets no reward icons or counts.
            binder.tvTitle.text = when (position){
                0 ->{
                    getStringGeneral(R.string.str_first_day)
                }
                1 ->{
                    getStringGeneral(R.string.str_second_day)
                }
                2 ->{
                    getStringGeneral(R.string.str_third_day)
                }
                3 ->{
                    getStringGeneral(R.string.str_fourth_day)
                }
                4 ->{
                    getStringGeneral(R.string.str_fifth_day)
                }
                5 ->{
                    getStringGeneral(R.string.str_sixth_day)
                }
                6 ->{
                    getStringGeneral(R.string.str_seventh_day)
                }
                else ->{
                    getStringGeneral(R.string.str_first_day)
                }
            }

            //是否領取
            binder.rewardButton.isPositive = !itemData.do_check_in
            binder.rewardButton.text =
                if (itemData.do_check_in) getStringGeneral(R.string.str_already_claimed)  else getStringGeneral(R.string.str_claim) //領取
            // This uses the same visibility rule as the other layout, written as setVisible of the
            // opposite condition.
            binder.rewardButton.setVisible(itemData.isShowClaim || itemData.do_check_in)
            binder.rewardButton.setOnClickListener {
                itemClick.invoke(itemData)
            }
            //是否遮罩
            binder.maskView.setVisible(itemData.do_check_in ||  !itemData.isShowClaim)
            binder.maskView.solidPositiveColor = (getColor(
                if (itemData.do_check_in) R.color.skin_mask_normal_color_3 else R.color.skin_background_theme_color_2
            ))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions report OtherDay rather than failing.
        if (position < 0 || position >= dataSource.size) {
            return DailyRewardItemType.OtherDay.type
        }
        val itemType = when(position){
            // Only position 6 gets the seventh-day layout, whatever the list length.
            6 -> DailyRewardItemType.SeventhDay.type
            else -> DailyRewardItemType.OtherDay.type
        }
        return itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binder: ViewDataBinding
        // The view type picks the layout, and anything but SeventhDay inflates item_daily_reward.
        if (viewType == DailyRewardItemType.SeventhDay.type){
            binder = DataBindingUtil.inflate(inflater, R.layout.item_daily_reward_seventh, parent, false)
        }else{
            binder = DataBindingUtil.inflate(inflater, R.layout.item_daily_reward, parent, false)
        }

        return ViewHolder(binder)
    }
}
