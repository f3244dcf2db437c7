package app.network

import okhttp3.OkHttpClient

/**
 * OkHttpClient for calls outside the app's server (WeChat's OAuth), without its auth interceptor.
 */
object HttpClientProvider {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }
}
