package com.lorlanex.android.socialcircle.search.model;

import java.io.Serializable;
import java.util.List;

public class SocialCircleSearchViewParams implements Serializable {
}
