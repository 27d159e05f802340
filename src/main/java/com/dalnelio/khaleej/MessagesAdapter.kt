package com.dalnelio.khaleej

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows each sent message as one row. The list is the caller's own, so it notifies after each add.
 */
class MessagesAdapter(private val messages: List<String>) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = messages[position]
    }

    override fun getItemCount() = messages.size

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
