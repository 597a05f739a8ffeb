package com.velrono.data.server.msgcenter;

import java.io.Serializable;
import java.util.List;

public class HQMessage implements Serializable {
}
