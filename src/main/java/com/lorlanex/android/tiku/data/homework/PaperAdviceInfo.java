package com.lorlanex.android.tiku.data.homework;

import java.io.Serializable;
import java.util.List;

public class PaperAdviceInfo implements Serializable {
}
