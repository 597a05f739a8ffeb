/* Stand-in for AndroidX constraintlayout's Group: its visibility (and elevation) is given to the views it refers to. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyToMembers();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyToMembers();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyToMembers();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        applyToMembers();
    }

    private void applyToMembers() {
        ViewParent parent = getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        ConstraintLayout container = (ConstraintLayout) parent;
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view != null) {
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
                if (elevation > 0) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }
}
