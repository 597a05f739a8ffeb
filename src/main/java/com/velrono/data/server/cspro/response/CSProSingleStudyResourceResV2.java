package com.velrono.data.server.cspro.response;

import java.io.Serializable;
import java.util.List;

public class CSProSingleStudyResourceResV2 implements Serializable {
}
