package com.velrono.data.server.studycenter.aianalysis;

import java.io.Serializable;
import java.util.List;

public class AiAnalysisItem implements Serializable {
}
