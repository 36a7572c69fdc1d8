/*
 * A FastAdapter list row for adding a user, whose click hands the item itself to the optional
 * listener. The holder re-registers that listener on every bind. It shows a circular ripple only
 * while the item is enabled.
 */
package com.dalvono.ui.users.model

import android.view.View
import com.dalvono.R
import com.dalvono.databinding.ItemAddUserBinding
import com.dalvono.util.addCircleRipple
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AddUserItem(internal var onClickListener: ((view: AddUserItem) -> Unit)?) : AbstractItem<AddUserItem.ViewHolder>() {
    override fun getViewHolder(v: View) = ViewHolder(v)

    override val layoutRes: Int
        get() = R.layout.item_add_user

    override val type: Int
        get() = R.id.item_add_user

    class ViewHolder(containerView: View) : FastAdapter.ViewHolder<AddUserItem>(containerView) {
        private val binding = ItemAddUserBinding.bind(containerView)

        override fun bindView(item: AddUserItem, payloads: List<Any>) {

            binding.constraintLayout.setOnClickListener { item.onClickListener?.invoke(item) }

            // Holders are recycled, so the disabled branch must clear the background explicitly,
            // or a ripple from an earlier enabled bind would stay.
            if (item.isEnabled)
                binding.constraintLayout.addCircleRipple()
            else binding.constraintLayout.background = null
        }

        override fun unbindView(item: AddUserItem) {
        }
    }
}
