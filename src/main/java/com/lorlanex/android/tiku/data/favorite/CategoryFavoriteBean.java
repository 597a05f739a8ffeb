package com.lorlanex.android.tiku.data.favorite;

import java.io.Serializable;
import java.util.List;

public class CategoryFavoriteBean implements Serializable {
}
