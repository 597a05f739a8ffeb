package com.lorlanex.android.socialcircle.post.bean;

import java.io.Serializable;
import java.util.List;

public class ListEmptyModel implements Serializable {
}
