package com.lorlanex.android.socialcircle.post.bean;

import com.lorlanex.android.socialcircle.data.entity.PostModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What changed in a post's comment list: the positions to redraw, remove and insert, and the post they belong to. */
public class CommentRefreshModel implements Serializable {
    public PostModel postModel;
    public final List<Integer> changedPositions = new ArrayList<>();
    public final List<Integer> removedPositions = new ArrayList<>();
    public final List<Integer> insertedPositions = new ArrayList<>();
}
