package com.lorlanex.android.ai.data.response;

import java.io.Serializable;

/** The speech service's access token, kept with the time it runs out (epoch ms). */
public class AccessTokenLocal implements Serializable {
    public String accessToken;
    public long expireTime;
}
