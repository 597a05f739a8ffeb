package com.lorlanex.android.ai.data.response;

import java.io.Serializable;
import java.util.List;

public class AccessTokenLocal implements Serializable {
}
