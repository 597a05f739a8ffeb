/*
 * An empty Serializable type with no fields or behavior of its own.
 */
package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class Group implements Serializable {
}
