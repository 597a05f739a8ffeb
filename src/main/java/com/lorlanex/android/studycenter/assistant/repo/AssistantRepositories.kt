package com.lorlanex.android.studycenter.assistant.repo

/**
 * The assistant's repositories: its own endpoints, and the AI chat's. Both are served by AssistantApi
 * here, so the two are one repository.
 */
class AssistantRepositories private constructor() {

    fun getAssistantRepository(): AssistantRepository = AssistantRepository.getInstance()

    fun getAiChatRepository(): AssistantRepository = AssistantRepository.getInstance()

    companion object {
        private val instance = AssistantRepositories()

        @JvmStatic
        fun getInstance(): AssistantRepositories = instance
    }
}
