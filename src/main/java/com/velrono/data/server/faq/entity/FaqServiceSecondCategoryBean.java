/*
 * A serializable type with no fields or methods of its own.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FaqServiceSecondCategoryBean implements Serializable {
}
