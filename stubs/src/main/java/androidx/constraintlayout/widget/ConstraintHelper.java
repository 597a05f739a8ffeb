/* Stand-in for AndroidX constraintlayout's ConstraintHelper: an invisible child of a ConstraintLayout that
   refers to other children by id (constraint_referenced_ids). */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];
    private String mReferenceIds;

    public ConstraintHelper(Context context) {
        super(context);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    mReferenceIds = res != 0 ? context.getResources().getString(res) : attrs.getAttributeValue(i);
                }
            }
        }
    }

    public int[] getReferencedIds() {
        resolveReferenceIds();
        return Arrays.copyOf(mIds, mIds.length);
    }

    private void resolveReferenceIds() {
        if (mReferenceIds == null) {
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        String packageName = getContext().getPackageName();
        for (String name : mReferenceIds.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            if (name.startsWith("@+id/") || name.startsWith("@id/")) {
                name = name.substring(name.indexOf('/') + 1);
            }
            int id = getResources().getIdentifier(name, "id", packageName);
            if (id == 0) {
                id = getResources().getIdentifier(name, "id", getContext().getApplicationInfo().packageName);
            }
            if (id != 0) {
                ids.add(id);
            }
        }
        mIds = new int[ids.size()];
        for (int i = 0; i < mIds.length; i++) {
            mIds[i] = ids.get(i);
        }
        mReferenceIds = null;
    }

    /** Called by the parent before it measures. */
    public void updatePreLayout(ConstraintLayout container) {
        resolveReferenceIds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
    }
}
