/*
 * Builds a dialog from the exam-rule layout; its close button dismisses the dialog, and its two
 * intro fields are filled from the first two entries of the model's list.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

import app.ui.binding.ExamRuleDialogBinding;

/**
 * The rules of the ten-thousand-person mock exams: the introduction of each listed exam, with a
 * close button.
 */
public class TenThousandExamRuleDialog extends Dialog {

    public TenThousandExamRuleDialog(Context context, TenThousandExamModel model) {
        super(context);
        ExamRuleDialogBinding binding = ExamRuleDialogBinding.inflate(getLayoutInflater());
        binding.dialogCloseBtn.setOnClickListener(v -> dismiss());
        // A null model or an empty list leaves both fields as the layout has them. A single entry
        // fills only the first field, and entries past the second are ignored.
        if (model != null && model.list != null && !model.list.isEmpty()) {
            binding.introduce1.setText(model.list.get(0).intro);
            if (model.list.size() > 1) {
                binding.introduce2.setText(model.list.get(1).intro);
            }
        }
        setContentView(binding.getRoot());
    }

    public void showDialog() {
        show();
    }
}
