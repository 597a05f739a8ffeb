package model;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** The server's answer with where the questions of a pre-class exercise stand in its video. */
public class TaskState extends BaseRes implements Serializable {
}
