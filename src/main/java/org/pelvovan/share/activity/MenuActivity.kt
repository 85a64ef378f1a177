/*
 * Shows either one restaurant's menu or a list of tappable banners. An id from the intent is
 * looked up in a bundled JSON asset. A match sets the title, fills the dish list and enables
 * sharing. A missing id or no match falls back to banners fetched in the background. The
 * restaurant field set here also drives the options menu.
 */
package org.pelvovan.share.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calranor.pelvovan.R
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import io.branch.referral.Branch
import io.reactivex.schedulers.Schedulers
import org.meldera.michelin.Service.BannerFetcher
import org.meldera.michelin.listener.RecyclerItemClickListener
import org.pelvovan.Keys
import org.pelvovan.adapter.BranchShareLinkAction
import org.pelvovan.adapter.DishAdapter
import org.pelvovan.metro.entity.LinkImage
import org.pelvovan.share.entity.Restaurant

class MenuActivity : Activity() {
    private lateinit var list: RecyclerView
    private var restaurant: Restaurant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(Keys.TOOLBAR_TITLE)
        // The up arrow is shown unless the caller marked this screen as root. A missing extra
        // counts as not root.
        actionBar?.setDisplayHomeAsUpEnabled(!intent.getBooleanExtra(Keys.IS_ROOT, false))
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        setContentView(list)
        val id = intent.getStringExtra(Keys.DEEP_RESTAURANT_ID)
        // Parses the whole asset on the main thread. An unknown id leaves restaurant null.
        restaurant = id?.let { assets.open("restaurants.json").reader().use { Gson().fromJson(it, Array<Restaurant>::class.java) }.find { it.id == id } }
        val res = restaurant
        if (res != null) {
            title = res.name
            list.adapter = DishAdapter(res.menu)
        } else {
            // The fetch runs on an io thread, so the adapter is swapped back on the UI thread.
            BannerFetcher.getBannerFromAzure().subscribeOn(Schedulers.io()).subscribe { banners -> runOnUiThread { showBanners(banners) } }
        }
    }

    private fun showBanners(banners: List<LinkImage>) {
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = banners.size

            // Each banner is a full-width ImageView 400 pixels high.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(this@MenuActivity)
                    .apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    Picasso.with(this@MenuActivity).load(banners[position].image).into(holder.itemView as ImageView)
        }
        list.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A NO_POSITION index is ignored rather than used to index banners.
                if (position != RecyclerView.NO_POSITION) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banners[position].action)))
            }
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item exists only when there is a restaurant. The resource id doubles as the item id
        // checked below.
        if (restaurant != null) menu.add(0, R.string.share, 0, R.string.share)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val res = restaurant
        if (item.itemId != R.string.share || res == null) return false
        // Builds a short link from the restaurant id and passes the result to
        // BranchShareLinkAction.
        Branch.getInstance().generateShortUrl("restaurant/${res.id}").subscribe(BranchShareLinkAction(res, this))
        return true
    }
}
