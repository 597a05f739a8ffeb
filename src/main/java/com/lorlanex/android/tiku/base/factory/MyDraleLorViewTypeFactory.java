/*
 * Adds the mock-exam item layout to the base layout mapping and exposes one shared instance of the
 * factory.
 */
package com.lorlanex.android.tiku.base.factory;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.dralelor.mymock.model.MyMockModel;

public class MyDraleLorViewTypeFactory extends BaseViewTypeFactory {
    public static final int myDraleLorLayout = R.layout.item_layout_my_mock_exam;

    /**
     * The holder class is only initialized on the first getInstance call, so the instance is
     * created lazily, and the JVM's class-initialization locking makes that creation happen once.
     */
    private static class SingletonHolder {
        private static MyDraleLorViewTypeFactory INSTANCE = new MyDraleLorViewTypeFactory();

        static MyDraleLorViewTypeFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static MyDraleLorViewTypeFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public int getMyDraleLorType(MyMockModel myMockModel) {
        return myDraleLorLayout;
    }
}
