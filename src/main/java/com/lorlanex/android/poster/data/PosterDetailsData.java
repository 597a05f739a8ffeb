package com.lorlanex.android.poster.data;

import java.io.Serializable;
import java.util.List;

public class PosterDetailsData implements Serializable {
}
