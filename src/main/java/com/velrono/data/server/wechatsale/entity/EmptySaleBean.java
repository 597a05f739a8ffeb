/*
 * An ISaleBean subtype that adds no fields or behaviour of its own.
 */
package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class EmptySaleBean extends ISaleBean implements Serializable {
}
