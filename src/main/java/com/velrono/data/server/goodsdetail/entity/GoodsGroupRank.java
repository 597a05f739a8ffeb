/*
 * An empty serializable type that declares no members.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupRank implements Serializable {
}
