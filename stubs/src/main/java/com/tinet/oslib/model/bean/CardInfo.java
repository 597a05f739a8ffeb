/* Stand-in for the TiNet online-service SDK's CardInfo: a goods card sent into a session. */
package com.tinet.oslib.model.bean;

import java.io.Serializable;

public class CardInfo implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
