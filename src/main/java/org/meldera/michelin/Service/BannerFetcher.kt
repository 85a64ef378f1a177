/*
 * Fetches banners with a Retrofit GET on the app's shared Retrofit instance. Each response is
 * converted into a LinkImage holding its image URL and its action URL.
 */
package org.meldera.michelin.Service

import io.reactivex.Single
import org.pelvovan.metro.entity.BannerResponse
import org.pelvovan.metro.entity.LinkImage
import org.pelvovan.share.activity.App
import retrofit2.http.GET

object BannerFetcher {

    interface GetBanner {
        @GET("getBannersByAppId?Id=YOUR_APP_ID")
        fun getBanners(): Single<List<BannerResponse>>
    }

    /**
     * Built on first use, so App.retrofit must be ready before the first fetch.
     */
    private val fetcher: GetBanner by lazy {
        App.retrofit.create(GetBanner::class.java)
    }

    fun getBannerFromAzure(): Single<List<LinkImage>> {
        return fetcher.getBanners()
                .map { it.map { LinkImage(it.ImageUrl, it.ActionUrl) } }
    }
}
