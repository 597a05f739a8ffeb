package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class SpecialColumnModel implements Serializable {
}
