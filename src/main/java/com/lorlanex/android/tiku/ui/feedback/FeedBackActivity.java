/*
 * Collects a user feedback report and hands it to a presenter for posting. The user picks a
 * category from a bottom sheet, types up to 200 characters of description, optionally gives a
 * contact that must be an email address or an 11-digit number, and may attach up to four pictures.
 * Pictures are first decoded and uploaded in the background, and the returned strings are joined
 * into the message. submitFeedback then builds an HTML-style message with <br> separators. The
 * presenter is attached in onCreate, detached in onDestroy, and reports back through
 * onSubmitSuccess or onSubmitError, which hide the loading indicator that the submission path
 * shows.
 */
package com.lorlanex.android.tiku.ui.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.DataApi;
import com.velrono.data.models.FeedbackTypeItem;
import com.zaltenex.android.hqdns.HqDns;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.image.BitmapDecoder;
import com.lorlanex.android.platform.utils.DeviceUtils;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ExecutorUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.local_log.FeedbackController;
import com.yy.android.educommon.log.Logger;
import app.ui.binding.FeedbackActivityBinding;
import app.ui.binding.FbTypeDialogBinding;
import contract.FeedbackContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@Router(path = "/feedBackActivity")
public class FeedBackActivity extends AppBasePermissionActivity implements View.OnClickListener,
        FeedbackContract.View {

    private EditText contentEdit;
    private EditText contactEdit;
    /**
     * Read from the "extra_warn_type" intent extra in onCreate. It defaults to false when the
     * activity is opened through start.
     */
    private boolean warnType;

    /**
     * Stays null until a category is chosen in the bottom sheet. onClick refuses to send while it
     * is null or its type is 0.
     */
    private FeedbackTypeItem feedbackType = null;// 反馈类型
    /**
     * Radio button id of the last chosen category, so that reopening the dialog shows it checked.
     * A value of 0 means nothing has been chosen yet.
     */
    private int selectedRadioId;

    /**
     * Receives postFeedback calls and answers through the FeedbackContract.View callbacks
     * implemented below.
     */
    private FeedbackContract.Presenter<FeedbackContract.View> presenter;

    private FeedbackActivityBinding binding;

    /**
     * 验证是否邮箱的正则表达式
     */
    private boolean isEmailAddress(String email) {
        Pattern emailRegex = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher mat = emailRegex.matcher(email);
        return mat.matches();
    }

    private boolean isPhoneNumber(String number) {
        // Exactly eleven digits and nothing else: "12345678901" passes, while "+1234567890" or a
        // number with spaces fails.
        String reg = "\\d{11}";
        Pattern phoneRegex = Pattern.compile(reg);
        Matcher mat = phoneRegex.matcher(number);
        return mat.matches();
    }


    /**
     * Writes a debug line with the exam name and every question box of the current exam: box id,
     * category id, short title and list index, with the current box tagged. Any exception, such as
     * a non-numeric exam id failing parseInt, is caught so the screen still opens.
     */
    private void logTikuInfo() {
        try {
            String examInfo = SpStorage.getInstance().getExamName(this);
            StringBuffer buffer = new StringBuffer("考试=" + examInfo + "--------");
            String tikuIdVale = SpStorage.getInstance().getExamId(this);
            List<QuestionBox> questionBoxList = SpStorage.getInstance().getQuestionBoxes(this, Integer.parseInt(tikuIdVale));

            String currentBoxId = SpStorage.getInstance().getCurrentBoxId(getApplicationContext());
            if (questionBoxList != null) {
                for (int i = 0; i < questionBoxList.size(); i++) {
                    QuestionBox box = questionBoxList.get(i);
                    String categoryName = CategoryManager.getInstance().getCategoryName(box.getCategory_id());
                    String name = Categories.getShortName(categoryName, box.getName());
                    String boxId = box.getId() + "";
                    // A box without a category id is logged as 0 instead of unboxing a null
                    // Integer.
                    int categoryId = 0;
                    if (box.getCategory_id() != null) {
                        categoryId = box.getCategory_id();
                    }

                    if (currentBoxId.equals(boxId)) {
                        buffer.append("当前boxid=" + boxId + " categoryId=" + categoryId + " title=" + name + " index=" + i + ";" + " " + " ");
                    } else {
                        buffer.append("boxid=" + boxId + " categoryId=" + categoryId + " title=" + name + " index=" + i + ";" + " " + " ");
                    }
                }
            }
            Logger.debug(this, " FeedBackActivity writeTikuInfo =" + buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The view argument is ignored. Dismissing fires the dismiss listener, which refreshes the
     * type label.
     */
    private void dismissDialogOnClick(BottomSheetDialog feedbackTypeDialog, View view) {
        feedbackTypeDialog.dismiss();
    }

    /**
     * Decodes each picture path into a Bitmap and uploads the whole list with the user's
     * authorization via DataApi.uploadImages. The emitted list of strings is then joined and
     * passed to submitFeedback together with the chosen category.
     */
    protected void uploadPicturesThenSubmit(final FeedbackTypeItem item, final List<String> pictures){
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> bitmaps = new ArrayList<>(pictures.size());
                for(String path : pictures){
                    try {
                        Bitmap b = BitmapDecoder.getInstance().loadBitmap(path);
                        bitmaps.add(b);
                    } catch (Exception e){
                        // A decode failure is routed to onError below, which logs it, shows a
                        // toast and hides the loading indicator.
                        emitter.onError(e);
                        emitter.onComplete();
                    }

                }
                // The bitmaps are emitted as one list so the upload happens in a single call.
                emitter.onNext(bitmaps);
                emitter.onComplete();
            }
        })
        .flatMap(new Function<List<Bitmap>, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> apply(List<Bitmap> bitmaps) throws Exception {
                return DataApi.uploadImages(UserHelper.getAuthorization(), bitmaps);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                LoadingUtils.show(FeedBackActivity.this);
            }
        })
        .subscribe(new io.reactivex.observers.DisposableObserver<List<String>>() {
            @Override
            public void onError(Throwable e) {
                Logger.error(this, e);
                ToastUtils2.showText(FeedBackActivity.this, "上传图片失败");
                LoadingUtils.hide();
            }

            @Override
            public void onNext(List<String> s) {
                // Joins the results with commas, drops the trailing comma and turns the commas
                // into <br>. For example, ["u1","u2"] becomes "u1,u2," then "u1,u2" then
                // "u1<br>u2". An empty list yields "", which submitFeedback treats as no pictures.
                StringBuilder builder = new StringBuilder();
                for(String path : s){
                    builder.append(path);
                    builder.append(",");
                }

                if(builder.toString().endsWith(",")){
                    builder.deleteCharAt(builder.toString().length() - 1);
                }

                // The loading indicator stays visible here; the presenter's success or error
                // callback hides it.
                submitFeedback(item, builder.toString().replace(",", "<br>"));

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The presenter reports a posted feedback: hide the loading indicator, confirm with a toast
     * and close the screen.
     */
    @Override
    public void onSubmitSuccess(){
        LoadingUtils.hide();
        ToastUtils2.showSuccess(this, "反馈成功");
        finish();
    }

    /**
     * The screen stays open with the entered text, so the user can try sending again.
     */
    @Override
    public void onSubmitError(@NonNull Throwable e) {
        Logger.error("", e);
        LoadingUtils.hide();
        ToastUtils2.showFail(this, "反馈失败");
    }

    /**
     * Only request code 1 with RESULT_OK is forwarded to the photo picker view. Cancelled picks
     * and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    binding.photoView.handleActivityResult(requestCode, resultCode, data);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order, each showing a toast and returning on failure: network,
        // category, non-empty content, the "script" word, minimum length, then contact. Only after
        // all pass are pictures uploaded or the message sent.
        if (v.getId() == R.id.fb_send_btn) { //发送反馈
            String feedbackContent = contentEdit.getText().toString().trim();
            String place = contactEdit.getText().toString().trim();

            if (!NetUtils.isNetConnected(this)) {
                ToastUtils2.showTextRes(this, R.string.network_not_available);
                return;
            }

            // 判断是否选择反馈类型
            if (feedbackType == null || feedbackType.type == 0) {
                ToastUtils2.showTextRes(this, R.string.require_feedback_type);
                return;
            }

            if (TextUtils.isEmpty(feedbackContent)) {
                int stringId = R.string.require_feedback_content;
                ToastUtils2.showTextRes(this, stringId);
                return;
            }

            //判断反馈内容是否包含敏感词
            Pattern sensitivePattern = Pattern.compile("script", Pattern.CASE_INSENSITIVE);
            Matcher sensitiveMatcher = sensitivePattern.matcher(feedbackContent);
            if (sensitiveMatcher.find()) {
                ToastUtils2.showText(this, "描述包含非法字符");
                return;
            }

            // Length is counted after trimming, so "abcd" is rejected and "abcde" passes.
            if (feedbackContent.length() < 5) {
                int stringId = R.string.require_feedback_complex_content;
                ToastUtils2.showTextRes(this, stringId);
                return;
            }

            if (TextUtils.isEmpty(place)) {
                if (!isFinishing()) {
                    // An empty contact asks for confirmation. The positive button sends without a
                    // contact, and the negative button brings up the keyboard for the contact
                    // field instead.
                    new CommonDialog.Builder(this)
                            .setTitleRes(R.string.tips)
                            .setMessage(R.string.feedback_empty_notice_text)
                            .setPositiveButton(R.string.feedback_empty_notice_commit, new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog dialog, int which) {
                                    // Repeats the picture check from the end of onClick, because
                                    // this branch returns before reaching it.
                                    List<String> pictures = filterNonEmpty(binding.photoView.getPickedPhoto());
                                    if(pictures.size() == 0){
                                        submitFeedback(feedbackType, null);
                                    } else {
                                        uploadPicturesThenSubmit(feedbackType, pictures);
                                    }


                                }
                            })
                            .setNegativeButton(R.string.feedback_empty_notice_cancel, new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog dialog, int which) {
                                    InputMethodManager imm = (InputMethodManager)
                                            contactEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(contactEdit, 0);
                                }
                            })
                            .showDialog();
                    // Returning here leaves the decision to the dialog buttons, so the code below
                    // does not also submit.
                    return;
                }
            } else {
                //判断输入是邮箱或手机号
                boolean isEmailAddress = isEmailAddress(place);
                boolean isPhoneNumber = isPhoneNumber(place);
                if (!isEmailAddress && !isPhoneNumber) {
                    String msg = getResources().getString(R.string.feedback_contact_format_error);
                    ToastUtils2.showText(this, msg);
                    return;
                }
            }

            // Blank entries from the picker are dropped. With no pictures the message is sent
            // directly with null; otherwise the pictures are uploaded first.
            List<String> pictures =  filterNonEmpty(binding.photoView.getPickedPhoto());
            if(pictures.size() == 0){
                submitFeedback(feedbackType, null);
            } else {
                uploadPicturesThenSubmit(feedbackType, pictures);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set only by startWithWarn; false when absent.
        warnType = getIntent().getBooleanExtra("extra_warn_type", false);
        View sendButton = binding.sendButton;
        contentEdit = binding.sendContent;
        contactEdit = binding.telephone;
        contentEdit.addTextChangedListener(new TextWatcher() {
            // Holds the text passed to beforeTextChanged, which afterTextChanged compares against
            // the 200-character limit.
            private CharSequence temp;
            private boolean valid = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set false when the limit was exceeded. The next change callback then shows the
                // limit toast and puts the cursor at the end of the text.
                if (!valid) {
                    Toast.makeText(FeedBackActivity.this, "字数不能超过200", Toast.LENGTH_SHORT).show();

                    Editable spanText = contentEdit.getText();
                    Selection.setSelection(spanText, spanText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 200) {
                    valid = false; // 通知文本超出最大值了
                    // Removes the last character, so a 201-character text becomes 200 through
                    // delete(200, 201).
                    int editStart = temp.length() - 1;
                    s.delete(editStart, temp.length());

                    contentEdit.setText(s);
                } else
                    valid = true;
                // The send button is drawn as selected once the text exceeds 5 characters, and the
                // counter reads like "42/200".
                binding.sendButton.setSelected(s.toString().length() > 5);
                binding.contentHint.setText(s.length() + "/200");
            }
        });
        sendButton.setOnClickListener(this);
        binding.typeView.setOnClickListener(v -> {
            showFeedbackTypeDialog();
        });

        // The presenter is created and attached before any click can reach postFeedback.
        presenter = new FeedbackPresenter<>();
        presenter.onAttach(this);

        String channel = ChannelUtils.getChannel(this);
        // Configures the feedback controller with app id, server address, channel, the fixed value
        // "1", version code and name, device id, an executor and a DNS resolver. This runs on
        // every creation of the activity.
        FeedbackController.getInstance().init(Manifest.getAppId(this),
                "https://feedback-server.example/feedback.php",
                channel,
                "1",
                AppUtils.getVersionCodeString(this),
                AppUtils.getVersionName(this),
                DeviceUtils.getDeviceId(this),
                ExecutorUtils.getExecutor(),
                HqDns.getDns());

        // Caps the photo picker at four pictures.
        binding.photoView.setMaxPictureCount(4);
        logTikuInfo();
    }

    @Override
    protected void onDestroy() {
        // Detach happens before super.onDestroy, so the presenter drops its reference to this view
        // first.
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * 展示反馈类型选择框
     */
    private void showFeedbackTypeDialog() {
        // Builds a new dialog and layout on every open; only selectedRadioId carries over between
        // opens.
        final BottomSheetDialog feedbackTypeDialog = new BottomSheetDialog(this);
        FbTypeDialogBinding dialogBinding = FbTypeDialogBinding.inflate(getLayoutInflater());

        // The previous choice is checked before the listener is attached, so restoring it does not
        // run the listener or close the dialog.
        if (selectedRadioId > 0) {
            dialogBinding.fbRgType.check(selectedRadioId);
        }
        // Maps the chosen radio id to a FeedbackTypeItem of type, title and code. Type becomes the
        // feedback type and code the product type sent to the presenter. An id not listed here
        // leaves feedbackType unchanged, and the dialog closes after any choice.
        dialogBinding.fbRgType.setOnCheckedChangeListener((group, checkedId) -> {
            selectedRadioId = checkedId;
            if (checkedId == R.id.fb_rb_monthly) {
                feedbackType = new FeedbackTypeItem(2, "月月考", 1003);
            } else if (checkedId == R.id.fb_rb_wrong_question) {
                feedbackType = new FeedbackTypeItem(2, "错题本", 1005);
            } else if (checkedId == R.id.fb_rb_weekly) {
                feedbackType = new FeedbackTypeItem(2, "周周测", 1004);
            } else if (checkedId == R.id.fb_rb_day_exercise) {
                feedbackType = new FeedbackTypeItem(2, "每日一练", 1000);
            } else if (checkedId == R.id.fb_rb_chapter_exercise) {
                feedbackType = new FeedbackTypeItem(2, "章节练习", 1001);
            } else if (checkedId == R.id.fb_rb_wan_ren) {
                feedbackType = new FeedbackTypeItem(2, "万人模考", 1002);
            } else if (checkedId == R.id.fb_rb_other) {
                feedbackType = new FeedbackTypeItem(2, "其他", 999);
            } else if (checkedId == R.id.fb_rb_real_mock) {
                feedbackType = new FeedbackTypeItem(1, "真题模考", 1006);
            } else if (checkedId == R.id.fb_rb_course_book_material) {
                feedbackType = new FeedbackTypeItem(1, "课程/图书/资料", 1007);
            }
            feedbackTypeDialog.dismiss();
        });

        // Cancel closes the dialog without touching the current selection.
        dialogBinding.btnCancel.setOnClickListener(v -> dismissDialogOnClick(feedbackTypeDialog, v));

        feedbackTypeDialog.setContentView(dialogBinding.getRoot());
        feedbackTypeDialog.show();
        // Registered after show(); fires for a choice, cancel or outside tap, and updates the type
        // label.
        feedbackTypeDialog.setOnDismissListener(this::updateTypeLabel);
    }

    /**
     * Does nothing while no category has been chosen. Once one is chosen, its title is shown in a
     * darker text color.
     */
    private void updateTypeLabel(DialogInterface dialog) {
        if (feedbackType != null) {
            binding.typeView.setTextColor(0xFF010B16);
            binding.typeView.setText(feedbackType.title);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The photo view restores its picked pictures before the base class restores the other
        // view state; saving mirrors this below.
        binding.photoView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        binding.photoView.saveState(outState);
        super.onSaveInstanceState(outState);
    }


    private List<String> filterNonEmpty(List<String> localPictures){
        // Always returns a new list, empty for null or empty input, so callers can test size()
        // without a null check.
        List<String> result = new ArrayList<>();
        if(localPictures != null && localPictures.size() > 0){
            for(String path : localPictures){
                if(!TextUtils.isEmpty(path)){
                    result.add(path);
                }
            }
        }

        return result;
    }


    /**
     * 提交反馈
     *
     * @param feedbackType
     *            反馈类型
     * @param pictures
     *            图片
     */
    private void submitFeedback(FeedbackTypeItem feedbackType, String pictures) {
        // The message reads "反馈类型: <type name><br>反馈内容: <category title>,<content><br>". It is
        // followed by an optional "<br>反馈图片: <pictures>" and then the contact. Content and contact
        // are read at this moment, so after an upload the current field text is used.
        StringBuilder message = new StringBuilder();
        message.append("反馈类型: ").append(getFeedbackTypeName(feedbackType.type)).append("<br>");
        message.append("反馈内容: ").append(feedbackType.title).append(",");
        message.append(contentEdit.getText().toString().trim()).append("<br>");


        if (!TextUtils.isEmpty(pictures)) {
            message.append("<br>反馈图片: ").append(pictures);
        }
        message.append("反馈人联系方式: ").append(contactEdit.getText().toString().trim());
        // Types 1, 2 and 3 are sent with the category code. Any other type falls through without
        // calling the presenter.
        switch (feedbackType.type) {
            case 1: {
                sendFeedback(message.toString(), 1, feedbackType.code);
                break;
            }
            case 2: {
                sendFeedback(message.toString(), 2, feedbackType.code);
                break;
            }
            case 3:
                sendFeedback(message.toString(), 3, feedbackType.code);
                break;
            default:
                break;
        }
    }

    /**
     * 发送反馈
     */
    private void sendFeedback(String msg, int feedbacktype, int protype) {
        // The application context is passed, so the presenter does not hold this activity as its
        // context.
        presenter.postFeedback(getApplicationContext(), msg, feedbacktype, protype);
    }

    /**
     * 获取反馈类型名称
     */
    private String getFeedbackTypeName(int feedbackType) {
        // Type 1 gives "产品建议", type 2 gives "程序错误", and every other value, including 3, gives
        // "课程相关".
        String typeName;
        switch (feedbackType) {
            case 1:
                typeName = "产品建议";
                break;
            case 2:
                typeName = "程序错误";
                break;
            default:
                typeName = "课程相关";
                break;
        }

        return typeName;
    }

    public static void start(Context context) {
        // No extra is added, so warnType reads false in onCreate.
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }


    public static void startWithWarn(Context context, boolean warn) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // The flag is read back as warnType in onCreate.
        intent.putExtra("extra_warn_type", warn);
        context.startActivity(intent);
    }
}
