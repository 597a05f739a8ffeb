package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class CircleColumnModel implements Serializable {
}
