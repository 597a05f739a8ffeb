/*
 * A serializable course model that declares no fields, methods or constructors of its own.
 */
package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {
}
