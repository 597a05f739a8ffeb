package com.lorlanex.android.tiku.ui.welsanex.model;

import java.io.Serializable;
import java.util.List;

public class WelsaNexNextModel implements Serializable {
}
