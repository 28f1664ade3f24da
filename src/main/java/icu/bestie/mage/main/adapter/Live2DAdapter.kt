/*
 * Feeds a RecyclerView exactly two rows, each inflated from item_select_model and wrapped in a
 * Live2DViewHolder that sets up its GL surface; binding changes nothing per position.
 */
package icu.bestie.mage.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.R

class Live2DAdapter(
    ) : RecyclerView.Adapter<Live2DViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Live2DViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_model, parent, false)
            return Live2DViewHolder(view)
        }

        override fun onBindViewHolder(holder: Live2DViewHolder, position: Int) {

        }


        override fun getItemCount() = 2
    }
