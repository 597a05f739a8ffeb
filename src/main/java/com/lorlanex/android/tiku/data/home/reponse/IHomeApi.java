package com.lorlanex.android.tiku.data.home.reponse;

/**
 * Calls of the home page served from the tiku host (ApiFactory.getHomeApi).
 */
public interface IHomeApi {
}
