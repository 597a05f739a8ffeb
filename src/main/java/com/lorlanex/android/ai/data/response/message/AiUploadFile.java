package com.lorlanex.android.ai.data.response.message;

import java.io.Serializable;

/** A file the user sent to an agent, as the server stored it: 1 a picture, 0 an attachment. */
public class AiUploadFile implements Serializable {
    public String fileUrl;
    public String fileName;
    public int type;
}
