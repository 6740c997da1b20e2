package com.lannoren.appmakerstorenative.data.network

import com.google.gson.Gson
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import retrofit.Endpoint
import retrofit.RestAdapter
import retrofit.converter.GsonConverter

/**
 * The Retrofit apis. The endpoint is the system property `server.url`, read at each request, else
 * the product's server; the signed-in user's token goes in the X-User-Token header.
 */
class ApiComponent {

    /**
     * Both apis share the header and converter. They differ only in the fallback base url.
     */
    val api: LannorenApi = create { LannorenApi.BASE_URL }
    val secureApi: LannorenApi = create { LannorenApi.BASE_HTTPS_URL }

    private fun create(defaultUrl: () -> String): LannorenApi = RestAdapter.Builder()
            .setEndpoint(object : Endpoint {
                // A non-null property wins over the fallback on every call, so setting it at run
                // time redirects later requests.
                override fun getUrl(): String = System.getProperty("server.url") ?: defaultUrl()
                override fun getName(): String = "lannoren"
            })
            .setConverter(GsonConverter(Gson()))
            .setRequestInterceptor { request -> UserToken.getStaticToken()?.let { request.addHeader("X-User-Token", it) } }
            .build()
            .create(LannorenApi::class.java)
}
