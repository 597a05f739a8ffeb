/*
 * Holds the user's point count in credit, as getUserCredit returns it.
 */
package com.velrono.data.server.integration.entity;

import java.io.Serializable;
import java.util.List;

public class UserIntegration implements Serializable {
    public int credit;
}
