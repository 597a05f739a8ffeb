/*
 * Base for server API classes. It stores the DNS config, app id and app version given to the
 * constructor. From those values and AppConfig it builds the parameters sent with each request.
 */
package com.velrono.data.server;

import com.velrono.data.AppConfig;
import com.zaltenex.android.hqdns.HqDnsConfig;
import com.lorlanex.android.platform.CommonParamsProvider;

import java.util.Hashtable;

public abstract class BaseServerApi implements CommonParamsProvider {

    protected String appId;
    protected HqDnsConfig dnsConfig;
    public String appVersion;

    public BaseServerApi(HqDnsConfig dnsConfig, String appId, String appVersion) {
        this.dnsConfig = dnsConfig;
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * Parameters attached to every request: platform, app id, timestamp, version and school ids.
     */
    @Override
    public Hashtable<String, String> getCommonParams() {
        // Hashtable rejects null keys and values, so a null appId or appVersion makes put throw
        // NullPointerException.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("_os", "1");
        params.put("_appid", appId);
        // The time is read on each call, so every table carries the time it was built, in
        // milliseconds.
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        params.put("_v", appVersion);
        // AppConfig is read afresh on each call, so a change to the school ids shows up in the
        // next table. org_id and schId both carry the same school id.
        params.put("org_id", String.valueOf(AppConfig.getInstance().getSchoolId()));
        params.put("schId", String.valueOf(AppConfig.getInstance().getSchoolId()));
        params.put("pschId", String.valueOf(AppConfig.getInstance().getParentSchoolId()));
        return params;
    }

}
