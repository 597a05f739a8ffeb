package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;

/**
 * A node of the app's course tree as the category list gives it: its level says whether it groups
 * exams (1), is an exam (2) or a subject of one (3).
 */
public class Course extends Categories implements Serializable {
}
