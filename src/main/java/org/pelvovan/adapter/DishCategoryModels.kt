/*
 * Describes one expandable group: a title plus the DishesIngredient rows listed under it. Every
 * group starts collapsed.
 */
package org.pelvovan.adapter

import com.bignerdranch.expandablerecyclerview.model.Parent

class DishCategoryModels(private val Title: String, internal var mlist: List<DishesIngredient>) : Parent<DishesIngredient> {
    override fun getChildList(): List<DishesIngredient> {
        return mlist
    }

    /**
     * Reads straight from the list, so an out-of-range position throws.
     */
    fun getDishIngredient(position: Int): DishesIngredient {
        return mlist[position]
    }

    val title: String
        get() = Title

    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}
