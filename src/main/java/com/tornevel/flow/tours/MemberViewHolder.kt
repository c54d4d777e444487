/*
 * Holds a RecyclerView row built from a toured-user data-binding layout.
 */
package com.tornevel.flow.tours

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.TouredUserItemBinding

class MemberViewHolder(val binding: TouredUserItemBinding) : RecyclerView.ViewHolder(binding.root)
