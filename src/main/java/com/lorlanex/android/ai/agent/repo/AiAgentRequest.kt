package com.lorlanex.android.ai.agent.repo

import com.drake.net.request.BodyRequest

/** A form request to the agents' server (the agent chat's file upload). */
class AiAgentRequest : BodyRequest()
