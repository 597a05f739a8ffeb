/*
 * Builds the handout tab from the lesson's play parameters. It stores the product and goods ids
 * under the same argument keys as the parent's own factory, so opening a handout reads the goods
 * id the same way.
 */
package com.zaltenex.newclass.studycenter.resource;

import android.os.Bundle;

import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.studycenter.resource.bean.CSProCourseDetailResourceFragment;

/** The handout tab of the private class's lesson video. */
public class CSProV7CourseDetailResourceFragment extends CSProCourseDetailResourceFragment {

    public static CSProV7CourseDetailResourceFragment newInstance(CSProParams params) {
        CSProV7CourseDetailResourceFragment fragment = new CSProV7CourseDetailResourceFragment();
        Bundle args = new Bundle();
        args.putInt("productId", (int) params.productId);
        args.putInt("goodsId", params.goodsId);
        fragment.setArguments(args);
        return fragment;
    }
}
