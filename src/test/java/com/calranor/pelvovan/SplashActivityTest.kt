/*
 * Robolectric tests that launch SplashActivity and then run the activity it starts as a
 * MenuActivity. One test follows a deep link through expanding a category, opening a dish dialog
 * and sharing. The other starts with no link and checks that banners load and open their action.
 */
package com.calranor.pelvovan

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.pelvovan.share.activity.MenuActivity
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun start(link: String?): MenuActivity {
        // The splash gets a VIEW intent whose data is the link, or no data when the link is null.
        val splash = buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).setup().get()
        return buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun list(menu: MenuActivity) = (menu.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView)
            .apply { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(99)); measure(480, 800); layout(0, 0, 480, 800) }

    @Test
    fun linkShowsRestaurantDishesAndShares() {
        val link = "https://pelvovan.app.link/restaurant/42"
        val menu = start(link)
        assertEquals("好味館", menu.title)
        // Child 0 is the first category header. Expanding it makes child 1 its first dish.
        list(menu).getChildAt(0).performClick()
        val dish = list(menu).getChildAt(1)
        assertEquals("120元", dish.findViewById<TextView>(R.id.DishPrice).text)
        dish.performClick()
        assertEquals("手工麵條", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        shadowOf(menu).clickMenuItem(R.string.share)
        val send = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("有無障礙坡道\n" + menu.getString(R.string.app_promote) + link, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun noLinkShowsBannersThatOpenTheirAction() {
        val menu = start(null)
        assertEquals("友善好餐廳", menu.title)
        val list = list(menu)
        // Banners load asynchronously, so this polls up to 99 times, 50 ms apart, re-running
        // layout until the first image has a drawable.
        for (i in 1..99) if ((list.getChildAt(0) as? ImageView)?.drawable == null) { Thread.sleep(50); list(menu) }
        assertNotNull((list.getChildAt(0) as ImageView).drawable)
        // Dispatches ACTION_DOWN then ACTION_UP at (9, 9), which is a tap on the first banner.
        for (action in MotionEvent.ACTION_DOWN..MotionEvent.ACTION_UP) list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9f, 9f, 0))
        assertEquals("https://example.com/", shadowOf(menu).nextStartedActivity.dataString)
    }
}
