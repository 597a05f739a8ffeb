package com.zaltenex.newclass.cast.log.model;

import java.io.Serializable;
import java.util.List;

public class CastCSProPlayItem implements Serializable {
}
