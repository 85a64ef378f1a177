/*
 * Shows the splash layout fading in, then opens a Branch session in onStart using the current
 * intent's data. When Branch reports back, SplashOnStartListener extracts an optional restaurant
 * id from the referring params and calls goToMain. goToMain opens the menu screen in a fresh task
 * and closes the splash. onNewIntent swaps in the newest intent, so a relaunch hands its link data
 * to the next initSession.
 */
package com.calranor.pelvovan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import org.pelvovan.Keys
import org.pelvovan.share.activity.App
import org.pelvovan.share.activity.MenuActivity

class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        val splash = findViewById<RelativeLayout>(com.calranor.pelvovan.core.R.id.splash)

        // Fades the splash view from fully transparent to opaque over 700 ms.
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = 700

        splash.startAnimation(anim)
    }

    override fun onStart() {
        super.onStart()
        // Branch init
        Branch.getInstance().initSession(SplashOnStartListener(this), intent.data, this)
    }

    /**
     * Gives the text after the prefix, so "restaurant/42" yields "42". Any error, a missing key or
     * a path with another prefix yields null, and the menu then opens without a deep link.
     */
    internal fun getDeepRestaurantId(referringParams: JSONObject, error: BranchError?): String? {
        if (error == null && referringParams.has("\$canonical_identifier")) {
            val path = referringParams.getString("\$canonical_identifier")
            if (path.startsWith("restaurant/")) {
                return path.replace("restaurant/", "")
            }
        }
        return null
    }

    override fun onNewIntent(intent: Intent) {
        // 只初始化一次只有，當從作業再被啟動這時候會再被call
        this.intent = intent
    }

    fun goToMain(resId: String? = null) {
        val title = if ("tpe" == "kul")
            getString(R.string.menu_title)
        else
            resources.getString(R.string.app_name)

        // NEW_TASK with CLEAR_TASK leaves the menu as the only activity in the task, so Back does
        // not return to the splash.
        val intent = Intent(this, MenuActivity::class.java)
                .putExtra(Keys.MENU_ID, "1")
                .putExtra(Keys.TOOLBAR_TITLE, title)
                .putExtra(Keys.SHOW_MAP, false)
                .putExtras(App.get(this).intents.baseIntent(true))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The extra is added only when a restaurant id was found, so the menu can tell a plain
        // launch from a deep link.
        if (resId != null) intent.putExtra(Keys.DEEP_RESTAURANT_ID, resId)
        startActivity(intent)
        finish()
        // Zero animation ids make the switch to the menu happen with no transition.
        overridePendingTransition(0, 0)
    }
}

class SplashOnStartListener(private val act: SplashActivity) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject, error: BranchError?) {
        act.goToMain(act.getDeepRestaurantId(referringParams, error))
    }
}
