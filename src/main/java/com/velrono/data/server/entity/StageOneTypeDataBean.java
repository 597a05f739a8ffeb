/*
 * A serializable wrapper that holds one StageDataBean.StageTypeData in productsInfo.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageOneTypeDataBean implements Serializable {
    public com.velrono.data.server.entity.StageDataBean.StageTypeData productsInfo;
}
