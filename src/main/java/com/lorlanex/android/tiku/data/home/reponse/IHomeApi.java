package com.lorlanex.android.tiku.data.home.reponse;

/**
 * Calls of the home page served from the tiku host. No caller uses one yet.
 */
public interface IHomeApi {
}
