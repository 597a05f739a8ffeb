/*
 * A serializable goods detail model that declares no fields or methods of its own.
 */
package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {
}
