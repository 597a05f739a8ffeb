/*
 * Collects the signer's personal details for one course agreement, passed in the "agreement"
 * intent extra, and submits them to the server. The agree button is enabled only while all five
 * editable fields contain text, and tapping it opens a confirmation dialog whose confirm action
 * runs doSubmit. doSubmit checks the trimmed inputs in a fixed order, stopping with a toast at the
 * first failure, then sends the request while a loading indicator shows. On a success code it
 * records a stat event and saves the user info through a service, with a birthday taken from the
 * ID number. It then notifies listeners by local broadcast and EventBus and closes the screen.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.tiku.fireman.R;
import com.velrono.data.DataManager;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.response.AgreementSignRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.zaltenex.newclass.utils.TimeFormatter;
import com.lorlanex.android.platform.stat.LiveEnterStat;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;
import event.BuyGoodsEvent;
import event.CategoryEventType;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** 课程相关的单个协议签署界面*/
public class ProtocolSignActivity  extends AppBaseActivity{
    private EditText etUsername;
    private EditText etIdentityNumber;
    private EditText etAddress;
    private EditText etPhoneNumber;
    private EditText etEmail;
    /**
     * Filled with the logged-in username; it has no text watcher, so it never affects the button,
     * and doSubmit does not read it.
     */
    private EditText etNetUsername;
    private TextView tvSubject;
    private Button btnAgree;
    private TextView tvTips1;
    private TextView tvTips2;

    /**
     * One watcher is shared by the five input fields, so any edit in any of them re-evaluates the
     * agree button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButton();
        }
    };

    /**
     * Set once in onCreate; its goodsName and title fill the subject and tips, and aid, goodsId
     * and orderId go into the sign request.
     */
    Agreement agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_signed);

        initViews();
        Intent mIntent = getIntent();
        // If the "agreement" extra is missing, a toast is shown and the screen is closed.
        agreement = (Agreement) mIntent.getSerializableExtra("agreement");
        if (agreement == null) {
            ToastUtils2.show(this, "数据错误，请联系客服");
            finish();
            return;
        }
        // Reached only when the agreement extra is present, since the null case returns first.
        etNetUsername.setText(UserHelper.getUsername());
        tvSubject.setText(agreement.goodsName);
        tvTips1.setText(this.getResources().getString(R.string.sign_protocol_tips1, agreement.goodsName));
        tvTips2.setText(this.getResources().getString(R.string.sign_protocol_tips2, agreement.title));
    }

    private void initViews() {
        etUsername = findViewById(R.id.edittext_username);
        etIdentityNumber = findViewById(R.id.edittext_identity_number);
        etAddress = findViewById(R.id.edittext_address);
        etPhoneNumber = findViewById(R.id.edittext_phone_number);
        etEmail = findViewById(R.id.edittext_email);
        etNetUsername = findViewById(R.id.edittext_net_username);
        tvSubject = findViewById(R.id.edittext_subject);
        btnAgree = findViewById(R.id.unagreent_btn);
        tvTips1 = findViewById(R.id.tv_tips1);
        tvTips2 = findViewById(R.id.tv_tips2);


        btnAgree.setOnClickListener(agreeClickListener);
        // Starts disabled because the fields start empty; only the watcher attached below can
        // enable it.
        btnAgree.setEnabled(false);

        etUsername.addTextChangedListener(textWatcher);
        etIdentityNumber.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etPhoneNumber.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
    }

    /**
     * Enables the button only when all five fields are non-empty, without trimming, so a field
     * holding only spaces counts as filled here even though doSubmit later trims it. The result
     * matches the button's new state.
     */
    private boolean updateSubmitButton() {
        String username = etUsername.getText().toString();
        String identityNumber = etIdentityNumber.getText().toString();
        String address = etAddress.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();
        String email = etEmail.getText().toString();
        boolean enable = true;

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(identityNumber) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(email)) {
            enable = true;
        } else {
            enable = false;
        }
        if (enable) {
            btnAgree.setEnabled(true);
        } else {
            btnAgree.setEnabled(false);
        }
        return enable;
    }

    /**
     * Tapping does not submit directly: a dialog titled "提示" warns that the details cannot be
     * changed after submission, and only its negative listener, the button labelled "确认无误"
     * (confirmed correct), calls doSubmit; the "检查" (check) button has no listener here.
     */
    private View.OnClickListener agreeClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {

            CommonDialog dialog = new CommonDialog(ProtocolSignActivity.this);
            dialog.setTitle("提示");
            dialog.setPositiveText("请务必检查本人的信息无误，提交后将不能再作修改");
            dialog.setRightButtonText("检查");
            dialog.setLeftButtonText2("确认无误");
            dialog.setNegativeListener(new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog dialog, int which) {
                    doSubmit();
                }
            });
            dialog.show();
            // The click is reported to Sensors Analytics after the dialog is shown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private  void postFinishEvent(){
        // Sent in addition to the "finish_sign_protocol" local broadcast, so EventBus subscribers
        // also learn that signing finished.
        BuyGoodsEvent event = BuyGoodsEvent.obtain(CategoryEventType.ON_FINISH_SING_PROTOCOL);
        EventBus.getDefault().post(event);
    }

    /**
     * All values are trimmed once here and the trimmed copies are both validated and sent. The
     * checks run in order (name, name length, ID, phone, email), and the first failure shows its
     * toast and returns before any request is made. The address is checked only by the button's
     * non-empty rule, so an address of only spaces is sent as an empty string.
     */
    private void doSubmit() {
        final String username = etUsername.getText().toString().trim();
        final String identityNumber = etIdentityNumber.getText().toString().trim();
        final String address = etAddress.getText().toString().trim();
        final String phoneNumber = etPhoneNumber.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();

        if (!TimeFormatter.isChinese(username)) {
            ToastUtils2.show(this, "名字需要是纯汉字");
            return;
        }

        // Length is counted in chars, so a name of 11 Chinese characters is rejected and one of 10
        // is accepted.
        if (username.trim().length() > 10) {
            ToastUtils2.show(this, "名字长度不可超过10个汉字");
            return;
        }

        // Besides the format check, a trimmed ID longer than 18 characters is rejected here.
        if (!TimeFormatter.isIdCard(identityNumber) || identityNumber.trim().length() > 18) {
            ToastUtils2.show(this, "请填入正确的18位身份证号码");
            return;
        }

        if (!TimeFormatter.isMobile(phoneNumber)) {
            ToastUtils2.show(this, "请填入正确的11位手机号码");
            return;
        }

        if (!TimeFormatter.isEmail(email)) {
            ToastUtils2.show(this, "请填入正确的邮箱");
            return;
        }

        // aid becomes a string by concatenation and orderId through String.valueOf, while goodsId
        // is passed as it is.
        IServerApi serverApi = DataManager.getInstance().getServerApi();

        serverApi.signAgreement(UserHelper.getAuthorization(), username, identityNumber, address, phoneNumber, email, "" + agreement.aid, agreement.goodsId, String.valueOf(agreement.orderId))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) makes subscription, and with it this
                        // callback, run on the main thread, so the loading dialog is shown from
                        // the UI thread while the request itself is subscribed on a new thread.
                        LoadingUtils.show(ProtocolSignActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<AgreementSignRes>() {
            // Callbacks arrive on the main thread because of observeOn, so the toasts and finish
            // below run on the UI thread.
            @Override
            public void onNext(AgreementSignRes res) {
                if (res != null) {
                    // A data value of 0 marks success; any other value shows the server's message
                    // when mStatus is present, or a generic retry toast otherwise.
                    if (res.data == 0) {
                        LiveEnterStat.onEvent(getApplicationContext(), "Agreement_Sign");
                        ToastUtils2.show(ProtocolSignActivity.this, "签署成功");
                        String birthDay = birthdayOf(identityNumber);
                        // The birthday passed along may be an empty string when it cannot be
                        // derived from the ID number.
                        MyIntentService.startSaveUserInfo(ProtocolSignActivity.this, birthDay, email, identityNumber, username);
                        LocalBroadcastManager.getInstance(ProtocolSignActivity.this).sendBroadcast(new Intent("finish_sign_protocol"));
                        postFinishEvent();
                        finish();
                    } else {
                        ToastUtils2.show(getApplicationContext(), res.mStatus != null ? res.mStatus.msg : "提交失败，请重试！");
                    }
                } else {
                    ToastUtils2.show(ProtocolSignActivity.this, "提交失败，请重试！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logThrowable(this, e);
                // Both terminal paths, error and complete, dismiss the loading indicator; onNext
                // never does.
                LoadingUtils.dismiss();
                ToastUtils2.show(ProtocolSignActivity.this, "提交失败，请重试！");
            }

            @Override
            public void onComplete() {
                LoadingUtils.dismiss();
            }
        });
    }

    @NotNull
    private String birthdayOf(String identityNumber) {
        String birthdayStr = "";
        if (identityNumber != null) {
            DateFormat msdf = new SimpleDateFormat("yyyyMMdd");
            DateFormat dsdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                msdf.setLenient(false);
                Date birthday = msdf.parse(identityNumber.substring(6, 14));
                dsdf.setLenient(false);
                birthdayStr = dsdf.format(birthday);
                // The calendar is moved back 120 years from now and serves as the lower bound for
                // a believable birth date.
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.set(Calendar.YEAR,
                        currentCalendar.get(Calendar.YEAR) - 120);
                // A parsed date is kept only if it lies strictly after that point and strictly
                // before now; a future date, or one more than 120 years ago, resets the result to
                // an empty string.
                if (birthday.getTime() < System.currentTimeMillis()
                        && birthday.getTime() > currentCalendar.getTime()
                        .getTime()) {
                    Log.e("TAG",
                            "ProtocolSignActivity getBirthDay birthdayStr:" + birthdayStr);
                } else {
                    birthdayStr = "";
                }
            } catch (Exception e) {
                Logger.e("TAG", "ProtocolSignActivity getBirthDay Exception:", e);
            }
        }
        return birthdayStr;
    }
}
