/*
 * Tells DiffUtil how two Spot lists differ: rows are matched by id, and a matched row counts as
 * unchanged only when all nine Spot fields are equal.
 */
package com.dalnelio.khaleej

import android.support.v7.util.DiffUtil

class SpotDiffCallback(
    private val old: List<Spot>,
    private val new: List<Spot>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == new[newPosition].id

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
}
