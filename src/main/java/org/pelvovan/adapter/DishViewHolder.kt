/*
 * Binds one dish row in an expandable list, showing the name and the price with a 元 suffix. Rows
 * for dishes with an image or a description show an icon and open DishClickListener when tapped.
 * Other rows stay inert.
 */
package org.pelvovan.adapter

import android.text.TextUtils
import android.view.View
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.james.views.FreeTextView
import com.calranor.pelvovan.R

class DishViewHolder(itemView: View) : ChildViewHolder<DishesIngredient>(itemView) {

    val DishTitle: FreeTextView = itemView.findViewById(R.id.DishTitle)
    val DishPrice: FreeTextView = itemView.findViewById(R.id.DishPrice)

    fun bind(ingredient: DishesIngredient) {
        val dish = ingredient.Dish
        DishTitle.setText(dish.name)
        DishPrice.setText(String.format("%s元", dish.displayPrice))
        // Holders are recycled, so the icon is hidden before the branch decides whether it should
        // show.
        itemView.findViewById<View>(android.R.id.icon).setVisibility(View.INVISIBLE)
        // With no image and no description there is nothing to open, so the click listener is
        // cleared and the row reads as plain text.
        if (TextUtils.isEmpty(dish.imgUrl) && TextUtils.isEmpty(dish.description)) {
            (DishTitle.getParent() as View).setContentDescription(String.format("%s%s", DishTitle.getText(), DishPrice.getText()))
            itemView.findViewById<View>(android.R.id.icon).setVisibility(View.INVISIBLE)
            itemView.setOnClickListener(null)
        } else {
            (DishTitle.getParent() as View).setContentDescription(String.format("%s%s%s", DishTitle.getText(), DishPrice.getText(), "按鈕"))
            itemView.findViewById<View>(android.R.id.icon).setVisibility(View.VISIBLE)
            itemView.setOnClickListener(DishClickListener(dish))
        }
    }
}
