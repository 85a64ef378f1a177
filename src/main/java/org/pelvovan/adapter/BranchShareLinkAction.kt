/*
 * Called with a generated share URL. It builds a title with the restaurant name in brackets and a
 * body of intro, promotion text and URL, then hands both to App.Share.
 */
package org.pelvovan.adapter

import android.app.Activity
import com.calranor.pelvovan.R
import org.pelvovan.share.activity.App
import org.pelvovan.share.entity.Restaurant
import rx.functions.Action1

internal class BranchShareLinkAction(private val res: Restaurant, private val act: Activity) : Action1<String> {

    override fun call(url: String) {
        val title = String.format("【友善好餐廳】[%s]", res.name)
        val text = String.format("%s\n%s%s", res.intro, act.getString(R.string.app_promote), url)
        App.Share(act, title, text)
    }
}
