package com.velrono.data.server.tikuquestion.model;

import java.io.Serializable;
import java.util.List;

public class TkBanner implements Serializable {
}
