/*
 * A serializable category tips model that declares no fields or methods of its own.
 */
package com.velrono.data.server.cspro.response;

import java.io.Serializable;
import java.util.List;

public class CSProCategoryTips implements Serializable {
}
