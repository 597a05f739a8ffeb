package com.lorlanex.android.studycenter.assistant.speech.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lorlanex.android.service.assistant.AssistantParams;

import java.util.List;

import com.lorlanex.android.studycenter.assistant.free.SpeechHostContract;
import listener.BottomLayoutListener;

/**
 * The assistant's input bar: a question is typed, or spoken once the microphone is allowed.
 */
public class CustomTextNormalLayout extends LinearLayout {

    private boolean voiceInputAllowed;

    public CustomTextNormalLayout(Context context) {
        this(context, null);
    }

    public CustomTextNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.assistant_text_input, this, true);
        etLayout = findViewById(R.id.et_layout);
        inputEditText = findViewById(R.id.et_input);
        functionEntry = findViewById(R.id.tv_input_inspiration);
        sendView = findViewById(R.id.tv_input_send);
        // Speech input asks for the microphone first; the speech panel opens once it is allowed.
        findViewById(R.id.tv_input_speech).setOnClickListener(v -> XXPermissions.with(getContext())
                .permission(Permission.RECORD_AUDIO).request(new CustomTextPermissionCallback(this)));
        functionEntry.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInspirationEntryClick();
            }
        });
        inputEditText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInputClick();
            }
        });
        inputEditText.setOnLongClickListener(v -> listener != null && listener.onInputLongClick());
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && listener != null) {
                listener.onInputFocus();
            }
        });
        inputEditText.setOnTouchListener((v, event) -> listener != null
                && event.getAction() == android.view.MotionEvent.ACTION_DOWN && listener.onInputTouch());
        sendView.setOnClickListener(v -> onSendClick());
    }

    public static final int INPUT_MODE_TEXT = 0;
    public static final int INPUT_MODE_SPEECH = 1;

    private final View etLayout;
    private final EditText inputEditText;
    private final TextView functionEntry;
    private final TextView sendView;
    private BottomLayoutListener listener;
    private boolean answering;
    private boolean tikuPlus;
    private int inputMode = INPUT_MODE_TEXT;

    /** While an answer comes in, the send button stops it; otherwise it sends what was typed. */
    private void onSendClick() {
        if (listener == null) {
            return;
        }
        if (answering) {
            listener.onStopClick();
            return;
        }
        if (listener.onActionClick()) {
            return;
        }
        String text = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text) || listener.isBusy()) {
            return;
        }
        listener.onSpeakText(text);
    }

    public void setBottomLayoutListener(BottomLayoutListener listener) {
        this.listener = listener;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public View getEtLayout() {
        return etLayout;
    }

    public int getInputMode() {
        return inputMode;
    }

    public void setInputText(String text) {
        inputEditText.setText(text == null ? "" : text);
        inputEditText.setSelection(inputEditText.getText().length());
    }

    public void clearInputText() {
        inputEditText.setText("");
    }

    /** Back to typing, with the keyboard down. */
    public void resetInputPanel() {
        inputMode = INPUT_MODE_TEXT;
        hideSoftInput();
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        inputEditText.clearFocus();
    }

    public void onAnswerStart() {
        answering = true;
        sendView.setText("停止");
    }

    public void onAnswerEnd() {
        answering = false;
        sendView.setText("发送");
    }

    /** The kind of question the assistant now takes; the hint names it. */
    public void updateType(String type) {
        inputEditText.setHint(TextUtils.isEmpty(type) ? defaultHint() : "继续问" + type + "的问题");
    }

    private String defaultHint() {
        return tikuPlus ? "输入题目，AI老师帮你解答" : "有问题尽管问我~";
    }

    /** The text a page opens the assistant with stands in the input, ready to send. */
    public void updateParams(AssistantParams params) {
        if (params != null && !TextUtils.isEmpty(params.getPresetText())) {
            setInputText(params.getPresetText());
        }
    }

    public void setTikuPlus(boolean tikuPlus) {
        this.tikuPlus = tikuPlus;
        inputEditText.setHint(defaultHint());
    }

    public void setFunctionEntryVisible(boolean visible) {
        functionEntry.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showInputBorder(boolean show) {
        if (show) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, 0xFFE5E5E5);
            border.setCornerRadius(8f);
            inputEditText.setBackground(border);
        } else {
            inputEditText.setBackground(null);
        }
    }

    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        showInputBorder(!isPopup);
    }

    /** The names the assistant dialog calls these by. */
    public void setAssistantParams(AssistantParams params) {
        updateParams(params);
    }

    public void resetSendButton() {
        onAnswerEnd();
    }

    public void onStreamStart() {
        onAnswerStart();
    }

    public void onStreamFinish() {
        onAnswerEnd();
    }

    public void setInputContent(String text) {
        setInputText(text);
    }

    public void setSceneTitle(String title) {
        updateType(title);
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    public void showSpeechLayout() {
        onSpeechLayoutShow();
    }

    public void hideSpeechLayout() {
        onSpeechLayoutHide();
    }

    public void onSpeechLayoutShow() {
        inputMode = INPUT_MODE_SPEECH;
        setVisibility(GONE);
    }

    public void onSpeechLayoutHide() {
        inputMode = INPUT_MODE_TEXT;
        setVisibility(VISIBLE);
    }

    /** Voice input is open only when every asked permission was granted. */
    public boolean isVoiceInputAllowed() {
        return voiceInputAllowed;
    }

    public static void handlePermissionGranted(CustomTextNormalLayout layout, List permissions, boolean all) {
        if (layout != null) {
            layout.voiceInputAllowed = all;
            if (all && layout.getContext() instanceof SpeechHostContract.LayoutHost) {
                // A page that hosts the speech layout itself (the free assistant) shows it, as its list does.
                ((SpeechHostContract.LayoutHost) layout.getContext()).showSpeechLayout();
            } else if (all && layout.listener != null) {
                layout.listener.onSpeechClick();
            }
        }
    }

    // The names the free assistant's page calls the bar by.

    /** Binds the page's params: their preset text, and the hint and speech button the listener asks for. */
    public void bindAssistantParams(AssistantParams params) {
        updateParams(params);
        refreshInput();
    }

    /** The hint and the speech button as the listener asks for them now. */
    public void refreshInput() {
        if (listener == null) {
            return;
        }
        String hint = listener.getInputHint();
        inputEditText.setHint(TextUtils.isEmpty(hint) ? defaultHint() : hint);
        findViewById(R.id.tv_input_speech).setVisibility(listener.isSpeechDisabled() ? GONE : VISIBLE);
    }

    /** The text typed so far, kept in the input. */
    public void setDraftText(String text) {
        if (!TextUtils.equals(text, inputEditText.getText())) {
            setInputText(text);
        }
    }

    /** Empty, typing, not answering. */
    public void resetInput() {
        clearInputText();
        inputMode = INPUT_MODE_TEXT;
        onAnswerEnd();
    }

    /** A list took the page over: the bar shows its hint. */
    public void onTakeOver() {
        refreshInput();
    }

    /** The list let the page go: its text goes with it. */
    public void onRelease() {
        resetInput();
    }
}
