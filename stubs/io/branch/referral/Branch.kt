// Stand-in for the Branch SDK, whose servers can't be reached: a link's path is its identifier.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import org.json.JSONObject
import rx.Observable

class BranchError

object Branch {
    interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject, error: BranchError?)
    }

    fun getInstance() = this

    fun initSession(listener: BranchReferralInitListener, data: Uri?, activity: Activity) =
            listener.onInitFinished(JSONObject().put("\$canonical_identifier", data?.path?.removePrefix("/")), null)

    fun generateShortUrl(canonicalIdentifier: String): Observable<String> = Observable.just("https://pelvovan.app.link/$canonicalIdentifier")
}
