package com.lorlanex.android.socialcircle.activerank.model;

import java.io.Serializable;
import java.util.List;

public class ActiveRankData implements Serializable {
}
