package com.velrono.data.models.upload;

import java.io.Serializable;
import java.util.List;

public class BaseUploadMediaModel implements Serializable {
}
