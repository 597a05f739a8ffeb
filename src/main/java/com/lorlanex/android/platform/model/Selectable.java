package com.lorlanex.android.platform.model;

import java.io.Serializable;
import java.util.List;

public class Selectable implements Serializable {
}
