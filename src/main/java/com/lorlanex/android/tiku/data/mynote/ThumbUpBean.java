/*
 * An empty Serializable type declaring no fields or methods.
 */
package com.lorlanex.android.tiku.data.mynote;

import java.io.Serializable;
import java.util.List;

public class ThumbUpBean implements Serializable {
}
