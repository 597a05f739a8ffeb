package com.zaltenex.edu.base.model;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupInfoModel implements Serializable {
    public String instance;

    public String getInstance() {
        return instance;
    }
}
