/*
 * Wraps a single PaperContent entity, imported from the entity package, in data.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.entity.PaperContent;
import java.io.Serializable;
import java.util.List;

public class PaperContentRes extends BaseRes implements Serializable {
    public PaperContent data;
}
