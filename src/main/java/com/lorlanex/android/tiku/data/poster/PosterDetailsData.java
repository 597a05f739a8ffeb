package com.lorlanex.android.tiku.data.poster;

import java.io.Serializable;
import java.util.List;

public class PosterDetailsData implements Serializable {
}
