/*
 * Starts the assistant route with the params put under its extra key, from any context the caller
 * holds.
 */
package com.lorlanex.android.service.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.router.RouteNavigator;

/** Opens the AI assistant page (route "/assistantAct") with its params. */
public final class AssistantLauncher {

    private AssistantLauncher() {
    }

    public static void launch(Context context, AssistantParams assistantParams) {
        RouteNavigator navigator = RouteNavigator.build("/assistantAct")
                .putExtra("extra_assistant_params", assistantParams);
        // A context that is not an Activity has no task to join, so a new task is asked for before
        // the start.
        if (!(context instanceof Activity)) {
            navigator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        navigator.start(context);
    }
}
