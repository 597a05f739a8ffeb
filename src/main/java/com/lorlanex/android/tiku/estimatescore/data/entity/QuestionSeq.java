package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionSeq implements Serializable {
}
