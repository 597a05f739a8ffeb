package com.lorlanex.android.socialcircle.search.model;

import java.io.Serializable;
import java.util.List;

public class SocialCircleSearchParams implements Serializable {
    public String keyword;
}
