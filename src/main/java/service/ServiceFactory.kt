/*
 * Hands out the account, assistant and access services; the last two are singleton objects that
 * are returned as themselves.
 */
package service

import account.AccountManager

/** The app's services by role. */
object ServiceFactory {
    @JvmStatic
    fun getAccountService(): AccountManager = AccountManager.getAccountService()

    @JvmStatic
    fun getAssistantService(): AssistantService = AssistantService

    @JvmStatic
    fun getAccessService(): AccessService = AccessService
}
