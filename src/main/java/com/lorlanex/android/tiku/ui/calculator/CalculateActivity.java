/*
 * An on-screen calculator that builds one expression string from button presses and shows it in
 * the result view. Digit, operator, point and delete keys append to or trim that string, and the
 * equals key passes it to CalculatorEngine.evaluate, whose returned text becomes the new
 * expression. The calculated flag ties these steps together: calculate sets it, which blocks a
 * repeated equals and makes the next digit start a new expression, while operator, point and
 * delete keys clear it and keep building on the result. A text watcher on the result view shrinks
 * the font as the text grows and scrolls to the last line. onCreate must assign binding and the
 * view fields before the two listener setup methods run, since every listener reads them.
 */
package com.lorlanex.android.tiku.ui.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.CalculatorBinding;

import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ViewUtils;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

public class CalculateActivity extends AppBaseActivity {
    CalculatorBinding binding;
    /**
     * Holds the input as typed, with the ÷ and × symbols; after a successful equals it holds the
     * evaluated text, and after a failed one it holds the empty string.
     */
    private String expression = "";
    private boolean calculated = false;
    /**
     * Slots 0 to 9 hold the digit buttons indexed by their value, and slot 10 holds the point
     * button; initNumberListeners loops only over slots 0 to 9.
     */
    private View[] numberViews = new View[11];
    private View[] operatorViews = new View[8];
    protected TextView expressionView;
    protected TextView resultView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CalculateActivity.class));
    }

    /**
     * 执行运算
     */
    private void calculate() {
        // A second equals press right after the first does nothing, so the expression line keeps
        // its "…=" text and the result is not evaluated a second time.
        if (calculated) {
            return;
        }
        calculated = true;
        // The expression line shows the input before it is replaced, for example "12+3=", while
        // the result view receives whatever evaluate returns.
        expressionView.setText(expression + "=");
        try {
            expression = CalculatorEngine.evaluate(expression);
            resultView.setText(expression);
        } catch (Exception ex) {
            resultView.setText("表达式错误!");
            expression = "";
        }
    }

    private void initOperatorListeners() {
        binding.btnC.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Resets all the state: the result view shows "0" even though the expression
                // itself is empty.
                expression = "";
                resultView.setText("0");
                expressionView.setText(null);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Delete on an empty expression only records the click.
                if (expression.length() < 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Drops the last character, which may be part of a result left by equals; clearing
                // calculated means a later digit appends to the trimmed text instead of starting
                // over.
                expression = expression.substring(0, expression.length() - 1);
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnDivi.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Operators are appended as they are, with no check of the previous character;
                // CalculatorEngine.evaluate decides at equals time whether the text is valid.
                // Clearing calculated lets a calculation continue from a shown result.
                expression = expression + "÷";
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnMult.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                expression = expression + "×";
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnSupt.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                expression = expression + "-";
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                expression = expression + "+";
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnEqua.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                calculate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnPoin.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                expression = expression + ".";
                resultView.setText(expression);
                calculated = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnPosi.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                Logger.debug(this, "keepon btnPosi onClick expression=" + expression);
                // The sign toggle acts only when the expression ends in a number.
                if (CalculatorEngine.endsWithNumber(expression)) {
                    boolean isLastOp = CalculatorEngine.isNegative(expression);
                    String lastNumber = CalculatorEngine.getLastNumber(expression);
                    if (TextUtils.isEmpty(lastNumber)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (isLastOp) {
                        // When isNegative holds, the whole expression is replaced by the last
                        // number, and anything before that number is dropped.
                        expression = lastNumber;
                    } else {
                        // Otherwise negation is applied only when the expression is that single
                        // number; for example "12" becomes "-12", while "3+12" is left unchanged.
                        if (expression.length() != lastNumber.length()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        expression = "-" + lastNumber;
                    }
                    resultView.setText(expression);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.btnPer.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (CalculatorEngine.endsWithNumber(expression)) {
                    String lastNumber = CalculatorEngine.getLastNumber(expression);
                    if (TextUtils.isEmpty(lastNumber)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // lastIndexOf finds the last place the number text occurs, and everything
                    // before it is kept as the prefix.
                    int index = expression.lastIndexOf(lastNumber);
                    if (index == -1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // numPart is the prefix in front of the number. For example, if getLastNumber
                    // yields "50" from "7+50", the prefix is "7+", the value becomes 0.5 and the
                    // expression becomes "7+0.5".
                    String numPart = expression.substring(0, index);
                    try {
                        double lastnum = Double.parseDouble(lastNumber);
                        double valueD = lastnum / 100;
                        expression = numPart + valueD;
                    } catch (NumberFormatException e) {
                        resultView.setText("表达式错误!");
                    }
                    // The flag is cleared first so that calculate is not skipped when equals was
                    // pressed just before.
                    calculated = false;
                    calculate();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 数字按键
     */
    private void initNumberListeners() {
        for (int i = 0; i < 10; i++) {
            // The loop index is copied into a final local so each listener keeps its own digit.
            final int digit = i;
            numberViews[i].setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // After a result, typing a digit discards that result and starts a new
                    // expression; the operator keys keep it instead.
                    if (calculated) {
                        expression = "";
                        calculated = false;
                    }
                    expression = expression + String.valueOf(digit);
                    resultView.setText(expression);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Accepts digits, at most one '.', and a '-' whose first occurrence is at index 0. For example
     * "-3.5" passes, while "3-5", "1.2.3" and the empty string fail; only the first '-' is
     * checked, so "-" and "--1" also pass.
     */
    private boolean isNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        int pointNum = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '.') {
                pointNum++;
                if (pointNum > 1) {
                    return false;
                }
            } else if (!Character.isDigit(c)) {
                if (c != '-') {
                    return false;
                }
            }
        }
        if (value.contains("-")) {// 判断开头是不是负号
            int index = value.indexOf('-');
            if (index != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculatorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        int padding = DensityUtils.dip2px(this, 8.0F);
        // Widens the back button's hit area by one, one, two and three times 8dp, converted to
        // pixels.
        ViewUtils.expandTouchArea(binding.ivBack, padding, padding, padding * 2, padding * 3);

        // The array index matches the digit each button types.
        numberViews[0] = binding.btn0;
        numberViews[1] = binding.btn1;
        numberViews[2] = binding.btn2;
        numberViews[3] = binding.btn3;
        numberViews[4] = binding.btn4;
        numberViews[5] = binding.btn5;
        numberViews[6] = binding.btn6;
        numberViews[7] = binding.btn7;
        numberViews[8] = binding.btn8;
        numberViews[9] = binding.btn9;
        numberViews[10] = binding.btnPoin;
        operatorViews[0] = binding.btnDivi;
        operatorViews[1] = binding.btnMult;
        operatorViews[2] = binding.btnSupt;
        operatorViews[3] = binding.btnAdd;
        operatorViews[4] = binding.btnEqua;
        operatorViews[5] = binding.btnPer;
        operatorViews[6] = binding.btnPosi;
        operatorViews[7] = binding.btnC;
        expressionView = binding.expressText;
        resultView = binding.printView;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                //关闭计算器
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Scrolling lets a result longer than the view be read by dragging.
        resultView.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置了就可以滚动
        binding.printView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 50 characters gives size 38, 21 to 50 characters gives 48, and
                // anything shorter gives 58, in TextView's default sp unit.
                if (s != null && s.length() > 50) {
                    binding.printView.setTextSize(38);
                } else if (s != null && s.length() > 20) {
                    binding.printView.setTextSize(48);
                } else {
                    binding.printView.setTextSize(58);
                }
                // Runs on every text change so the newest characters stay in view.
                scrollToLastLine();
            }
        });
        initNumberListeners();
        initOperatorListeners();
    }


    /**
     * 内容超过两行且超出高度时滚动到最后一行
     */
    public void scrollToLastLine() {
        // Scrolls only when there are more than two lines and they overflow the view. For example,
        // 4 lines of 60px in a 150px view total 240px, so it scrolls to y = 90; otherwise it
        // resets to the top.
        int lineCount = binding.printView.getLineCount();
        int lineHeight = binding.printView.getLineHeight();
        int sumLineHeight = lineHeight * lineCount;
        int textViewHeight = binding.printView.getHeight();
        if (lineCount > 2 && sumLineHeight > textViewHeight) {
            binding.printView.scrollTo(0, sumLineHeight - binding.printView.getHeight());
            return;
        }
        binding.printView.scrollTo(0, 0);
    }
}
