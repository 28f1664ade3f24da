/*
 * Feeds a SwitchCardView with journal entries. The top and bottom cards are inflated from the same
 * layout, and renderView fills whichever card it is handed with the content of the entry at that
 * position. The list passed in is read directly, so its current size and items are what the view
 * sees.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import icu.bestie.mage.R
import icu.bestie.mage.bean.JournalBean
import icu.bestie.mage.common.view.SwitchCardView

class SwitchCardViewAdapter(val mContext: Context, val journalList:ArrayList<JournalBean>) :
    SwitchCardView.Adapter() {

    override fun createTopCardView(parent: ViewGroup): View {
        // A null root means the layout's root layout_ attributes are not applied, and parent is
        // ignored.
        return LayoutInflater.from(mContext).inflate(R.layout.switch_cardview_item, null)
    }

    override fun createBottomCardView(parent: ViewGroup): View {
        return LayoutInflater.from(mContext).inflate(R.layout.switch_cardview_item, null)
    }

    override fun getItemCount(): Int {
        return journalList.size
    }

    override fun renderView(position: Int, view: View?) {
        // A null view is skipped. The position must lie in 0 until getItemCount, or the list
        // lookup throws IndexOutOfBoundsException.
        view?.apply {
            val infoTitle = findViewById<AppCompatTextView>(R.id.info)
            infoTitle.text = journalList[position].content
        }
    }

}
