/*
 * Holds typed references to every key, display and container view of the activity_calculate
 * layout. bind looks up the ids in declaration order and either builds the holder or throws,
 * naming the first id it could not find. inflateAttached always inflates detached, optionally adds
 * the result to a parent itself, and then binds the inflated root; inflate is the same call with
 * no parent. The holder only keeps references and sets no listeners or text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

/**
 * 计算器界面 ViewBinding
 */
public final class CalculatorBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The layout's root, cast in bind. The layout's root element must therefore be a
     * ConstraintLayout, or binding fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All twenty btn fields and ivBack are ImageViews, so anything such as images, clicks or
     * enabled state is set on these views by the caller; the binding sets none of it.
     */
    @NonNull
    public final ImageView btn0;

    @NonNull
    public final ImageView btn1;

    @NonNull
    public final ImageView btn2;

    @NonNull
    public final ImageView btn3;

    @NonNull
    public final ImageView btn4;

    @NonNull
    public final ImageView btn5;

    @NonNull
    public final ImageView btn6;

    @NonNull
    public final ImageView btn7;

    @NonNull
    public final ImageView btn8;

    @NonNull
    public final ImageView btn9;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final ImageView btnC;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnDivi;

    @NonNull
    public final ImageView btnEqua;

    @NonNull
    public final ImageView btnMult;

    @NonNull
    public final ImageView btnPer;

    @NonNull
    public final ImageView btnPoin;

    @NonNull
    public final ImageView btnPosi;

    @NonNull
    public final ImageView btnSupt;

    @NonNull
    public final ImageView ivBack;

    /**
     * This and layoutTitleBar are ConstraintLayouts found below the root. They are separate
     * objects from rootLayout.
     */
    @NonNull
    public final ConstraintLayout layoutCalculator;

    @NonNull
    public final ConstraintLayout layoutTitleBar;

    /**
     * Held under a different name than its id, which is R.id.print.
     */
    @NonNull
    public final CanvasClipTextView printView;

    /**
     * Bound from R.id.tv_express.
     */
    @NonNull
    public final CanvasClipTextView expressText;

    /**
     * Twenty-one parameters share the type ImageView, so swapping two arguments here or in bind
     * still compiles and silently binds the wrong view. The argument order in bind must match this
     * list exactly.
     */
    private CalculatorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btn0,
            @NonNull ImageView btn1,
            @NonNull ImageView btn2,
            @NonNull ImageView btn3,
            @NonNull ImageView btn4,
            @NonNull ImageView btn5,
            @NonNull ImageView btn6,
            @NonNull ImageView btn7,
            @NonNull ImageView btn8,
            @NonNull ImageView btn9,
            @NonNull ImageView btnAdd,
            @NonNull ImageView btnC,
            @NonNull ImageView btnDelete,
            @NonNull ImageView btnDivi,
            @NonNull ImageView btnEqua,
            @NonNull ImageView btnMult,
            @NonNull ImageView btnPer,
            @NonNull ImageView btnPoin,
            @NonNull ImageView btnPosi,
            @NonNull ImageView btnSupt,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout layoutCalculator,
            @NonNull ConstraintLayout layoutTitleBar,
            @NonNull CanvasClipTextView printView,
            @NonNull CanvasClipTextView expressText
    ) {
        this.rootLayout = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAdd = btnAdd;
        this.btnC = btnC;
        this.btnDelete = btnDelete;
        this.btnDivi = btnDivi;
        this.btnEqua = btnEqua;
        this.btnMult = btnMult;
        this.btnPer = btnPer;
        this.btnPoin = btnPoin;
        this.btnPosi = btnPosi;
        this.btnSupt = btnSupt;
        this.ivBack = ivBack;
        this.layoutCalculator = layoutCalculator;
        this.layoutTitleBar = layoutTitleBar;
        this.printView = printView;
        this.expressText = expressText;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
     * type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CalculatorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;

        // Leaving this block early means the child view with the current id is missing.
        missingId:
        {
            // Lookup order only decides which id is reported when several are missing. For
            // example, if btn_3 and iv_back are both absent, the break happens at btn_3 and only
            // that name appears in the message.
            id = R.id.btn_0;
            // The generic return is cast to the declared local type, so a view that has this id
            // but is not an ImageView throws ClassCastException rather than breaking out.
            ImageView btn0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) break missingId;

            id = R.id.btn_1;
            ImageView btn1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) break missingId;

            id = R.id.btn_2;
            ImageView btn2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) break missingId;

            id = R.id.btn_3;
            ImageView btn3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) break missingId;

            id = R.id.btn_4;
            ImageView btn4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) break missingId;

            id = R.id.btn_5;
            ImageView btn5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) break missingId;

            id = R.id.btn_6;
            ImageView btn6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) break missingId;

            id = R.id.btn_7;
            ImageView btn7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) break missingId;

            id = R.id.btn_8;
            ImageView btn8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) break missingId;

            id = R.id.btn_9;
            ImageView btn9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) break missingId;

            id = R.id.btn_add;
            ImageView btnAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) break missingId;

            id = R.id.btn_c;
            ImageView btnC = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnC == null) break missingId;

            id = R.id.btn_delete;
            ImageView btnDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) break missingId;

            id = R.id.btn_divi;
            ImageView btnDivi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDivi == null) break missingId;

            id = R.id.btn_equa;
            ImageView btnEqua = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnEqua == null) break missingId;

            id = R.id.btn_mult;
            ImageView btnMult = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnMult == null) break missingId;

            id = R.id.btn_per;
            ImageView btnPer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPer == null) break missingId;

            id = R.id.btn_poin;
            ImageView btnPoin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPoin == null) break missingId;

            id = R.id.btn_posi;
            ImageView btnPosi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPosi == null) break missingId;

            id = R.id.btn_supt;
            ImageView btnSupt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSupt == null) break missingId;

            id = R.id.iv_back;
            ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.layout_calculator;
            ConstraintLayout layoutCalculator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutCalculator == null) break missingId;

            id = R.id.layout_title_bar;
            ConstraintLayout layoutTitleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) break missingId;

            // The id is print while the local and the field are named printView.
            id = R.id.print;
            CanvasClipTextView printView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (printView == null) break missingId;

            id = R.id.tv_express;
            CanvasClipTextView expressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expressText == null) break missingId;

            // The root cast happens only after all twenty-five lookups succeed, so a missing child
            // is reported before a wrong root type.
            return new CalculatorBinding(
                    (ConstraintLayout) rootView,
                    btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAdd,
                    btnC, btnDelete, btnDivi, btnEqua, btnMult, btnPer, btnPoin, btnPosi, btnSupt,
                    ivBack, layoutCalculator, layoutTitleBar, printView, expressText
            );
        }

        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // for the exception text.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the
        // layout_ attributes on the root element are not applied to the returned root.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CalculatorBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so parent is used only to create LayoutParams, and
        // root is always the layout's own root, never parent.
        View root = inflater.inflate(R.layout.activity_calculate, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        // Binding runs after addView, so if a child is missing the exception is thrown while root
        // is already attached to parent.
        return bind(root);
    }
}
