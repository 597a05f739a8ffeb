package com.lorlanex.android.account.repo

import com.velrono.data.ServerConfig
import com.zaltenex.android.hqdns.HqHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account service's client and the sign-in repository built on it.
 */
class AccountRepository private constructor() {

    private val accountService: AccountApi by lazy {
        Retrofit.Builder()
            .client(HqHttpClient.getClient())
            .baseUrl(ServerConfig.sBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AccountApi::class.java)
    }
    private val service = LoginService()
    private val repository by lazy { LoginRepository(accountService, service) }

    fun getAccountApi(): AccountApi = accountService

    fun getApi(): AccountApi = accountService

    fun defaultService(): AccountApi = accountService

    /** The same service, for Kotlin callers that read it as a property. */
    val accountApi: AccountApi
        @JvmName("accountApi") get() = accountService

    fun getLoginService(): LoginService = service

    fun getLoginRepository(): LoginRepository = repository

    companion object {
        private val INSTANCE by lazy { AccountRepository() }

        @JvmStatic
        fun getInstance(): AccountRepository = INSTANCE
    }
}
