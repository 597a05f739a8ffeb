/*
 * Response type adding no fields to BaseRes; its nested ProductsDTO declares none either.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadGoodsListRes extends BaseRes implements Serializable {

    public static class ProductsDTO implements Serializable {
    }
}
