/*
 * Builds the shared Retrofit client at startup and provides helpers for intent bundles and a
 * plain-text share chooser. Because retrofit is lateinit, reading it before onCreate has run
 * throws.
 */
package org.pelvovan.share.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calranor.pelvovan.R
import org.pelvovan.Keys
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class App : Application() {
    val intents = Intents

    override fun onCreate() {
        super.onCreate()
        // The base URL comes from a string resource. Gson parses responses, and calls are exposed
        // as RxJava 2 types.
        retrofit = Retrofit.Builder().baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    object Intents {
        fun baseIntent(root: Boolean) = Bundle().apply { putBoolean(Keys.IS_ROOT, root) }
    }

    companion object {
        lateinit var retrofit: Retrofit

        fun get(context: Context) = context.applicationContext as App

        /**
         * The title is used both as the chooser heading and as the message subject.
         */
        fun Share(act: Activity, title: String, text: String) {
            act.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text), title))
        }
    }
}
