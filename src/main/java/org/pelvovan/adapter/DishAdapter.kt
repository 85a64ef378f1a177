/*
 * Shows a restaurant's menu as an expandable list of categories. Each category header is a plain
 * TextView, and its dishes are ScreenDishes_Child rows bound by DishViewHolder. DishClickListener
 * opens a dialog showing one dish.
 */
package org.pelvovan.adapter

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import org.pelvovan.share.entity.Dish
import org.pelvovan.share.layout.ScreenDishes_Child

/**
 * Wraps one Dish so it can serve as the adapter's child type.
 */
class DishesIngredient(val Dish: Dish)

class DishAdapter(categories: List<DishCategoryModels>) :
        ExpandableRecyclerAdapter<DishCategoryModels, DishesIngredient, ParentViewHolder<*, *>, DishViewHolder>(categories) {

    /**
     * Lets a tap anywhere on the header expand or collapse its category.
     */
    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int) =
            ParentViewHolder<DishCategoryModels, DishesIngredient>(TextView(parent.context)).apply { setMainItemClickToExpand() }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int) = DishViewHolder(ScreenDishes_Child(child.context))

    override fun onBindParentViewHolder(holder: ParentViewHolder<*, *>, position: Int, parent: DishCategoryModels) {
        (holder.itemView as TextView).text = parent.title
    }

    override fun onBindChildViewHolder(holder: DishViewHolder, parentPosition: Int, childPosition: Int, child: DishesIngredient) =
            holder.bind(child)
}

class DishClickListener(private val dish: Dish) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new dialog is built and shown on each click, titled with the dish name and carrying
        // its nullable description.
        AlertDialog.Builder(v.context).setTitle(dish.name).setMessage(dish.description).show()
    }
}
