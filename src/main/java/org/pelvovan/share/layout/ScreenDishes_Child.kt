/*
 * A dish row built in code from a title, a price and an info icon. The title and price carry
 * resource ids so a holder or test can find them.
 */
package org.pelvovan.share.layout

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.calranor.pelvovan.R
import com.james.views.FreeTextView

class ScreenDishes_Child(context: Context) : LinearLayout(context) {
    init {
        addView(FreeTextView(context).apply { id = R.id.DishTitle })
        addView(FreeTextView(context).apply { id = R.id.DishPrice })
        addView(ImageView(context).apply { id = android.R.id.icon; setImageResource(android.R.drawable.ic_menu_info_details) })
    }
}
