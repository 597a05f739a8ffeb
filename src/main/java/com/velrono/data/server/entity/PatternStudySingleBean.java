/*
 * A serializable type with no members of its own.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PatternStudySingleBean implements Serializable {
}
