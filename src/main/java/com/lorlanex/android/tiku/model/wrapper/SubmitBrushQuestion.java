/*
 * An empty serializable type with no fields of its own.
 */
package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class SubmitBrushQuestion implements Serializable {
}
