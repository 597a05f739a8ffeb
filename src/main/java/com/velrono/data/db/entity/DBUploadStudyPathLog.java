/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBUploadStudyPathLog implements Serializable {
}
