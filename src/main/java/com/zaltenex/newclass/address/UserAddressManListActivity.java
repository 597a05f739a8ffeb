/*
 * Lists the user's delivery addresses from the server, and lets the user add an address, edit one
 * or make one the default. Rows edit the same bean objects that sit in the list, and each save
 * goes to the server as a create when the id is 0 or as an update otherwise. Every save result,
 * whether success, failure or network error, reloads the whole list, so the screen ends up showing
 * what the server holds rather than what was changed locally.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.velrono.data.DataManager;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import app.ui.binding.ItemAddressManListBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's delivery addresses, used when ordering goods, as the server keeps them (the default first): adding one,
 * editing one and making one the default.
 */
public class UserAddressManListActivity extends AppBaseActivity {

    /**
     * The adapter's backing data. loadAddresses clears and refills it, and rows and dialogs change
     * its beans in place until the next reload.
     */
    private final List<UserAddressDetailBean> addresses = new ArrayList<>();
    private TextView emptyView;
    /**
     * The row adapter is built in onCreate. It reads addresses directly and is told to redraw
     * after each load.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, UserAddressManListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_man_list);
        ((TitleBar) findViewById(R.id.user_address_title_bar)).setTitle(R.string.s12mine_address_title);
        emptyView = findViewById(R.id.user_address_empty_view);
        RecyclerView recyclerView = findViewById(R.id.user_address_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row's view binding is stored as the root view's tag, so onBindViewHolder
                // can get it back without a custom ViewHolder class.
                ItemAddressManListBinding item = ItemAddressManListBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UserAddressDetailBean address = addresses.get(position);
                ItemAddressManListBinding item = (ItemAddressManListBinding) holder.itemView.getTag();
                item.nameView.setText(address.name);
                item.phoneView.setText(address.mobile);
                item.detailAddView.setText(address.address);
                // The divider and delete views are always hidden, so rows here offer only edit and
                // make-default.
                item.dividerView.setVisibility(View.GONE);
                item.deleteView.setVisibility(View.GONE);
                item.editView.setText(R.string.s12mine_address_edit);
                // The dialog gets the row's own bean, so the typed values are written into the
                // list entry before the save is sent.
                item.editView.setOnClickListener(v -> showEditDialog(address));
                item.defaultAddCheckBox.setText(address.isDefault == 1 ? R.string.s12mine_address_is_default
                        : R.string.s12mine_address_default);
                // The listener is removed before setChecked, because a recycled row still carries
                // the listener of the address it showed before. Without this, restoring the state
                // would save the wrong address.
                item.defaultAddCheckBox.setOnCheckedChangeListener(null);
                item.defaultAddCheckBox.setChecked(address.isDefault == 1);
                // Checking a row that is not the default marks it default and saves it. Unchecking
                // the current default is undone: setChecked(true) fires this listener again with
                // checked true and isDefault 1, which matches neither branch, so nothing is saved.
                item.defaultAddCheckBox.setOnCheckedChangeListener((button, checked) -> {
                    if (checked && address.isDefault != 1) {
                        address.isDefault = 1;
                        save(address);
                    } else if (!checked && address.isDefault == 1) {
                        button.setChecked(true);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return addresses.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // A fresh bean has id 0, so the dialog titles it as an add, and save creates it rather
        // than updating it.
        findViewById(R.id.user_address_add_button).setOnClickListener(v -> showEditDialog(new UserAddressDetailBean()));
        loadAddresses();
    }

    /**
     * Replaces the list with the server's copy. On a network error, the current list stays on
     * screen and the error is only logged.
     */
    private void loadAddresses() {
        getCompositeSubscription().add(DataManager.getInstance().getServerApi()
                .getUserAddressList(AccountManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The list is cleared before the result is checked. An unsuccessful response
                    // or null data therefore shows the empty view instead of stale rows.
                    addresses.clear();
                    if (res.isSuccessful() && res.data != null) {
                        addresses.addAll(res.data);
                    }
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> Logger.e(this, "load addresses", e)));
    }

    /**
     * Fills the form from the bean and writes the edited fields back only when the positive button
     * is pressed, so Cancel leaves the bean untouched.
     */
    private void showEditDialog(UserAddressDetailBean address) {
        View form = getLayoutInflater().inflate(R.layout.dialog_user_address_edit, null);
        EditText name = form.findViewById(R.id.user_address_name_edit);
        EditText mobile = form.findViewById(R.id.user_address_mobile_edit);
        EditText detail = form.findViewById(R.id.user_address_detail_edit);
        CheckBox isDefault = form.findViewById(R.id.user_address_default_check);
        name.setText(address.name);
        mobile.setText(address.mobile);
        detail.setText(address.address);
        isDefault.setChecked(address.isDefault == 1);
        // The positive button gets a null listener here and its real listener after show(),
        // because getButton has no button until the dialog is shown. Overriding the click also
        // stops the dialog's automatic dismiss.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(address.id == 0 ? R.string.s12mine_address_add : R.string.s12mine_address_edit)
                .setView(form)
                .setPositiveButton(R.string.s12mine_address_save, null)
                .setNegativeButton(R.string.s12mine_address_cancel, null)
                .show();
        // The form stays, with what was typed, until the server keeps the address.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The texts are trimmed, so an input of " Li " is stored as "Li".
            address.name = name.getText().toString().trim();
            address.mobile = mobile.getText().toString().trim();
            address.address = detail.getText().toString().trim();
            address.isDefault = isDefault.isChecked() ? 1 : 0;
            // The button is disabled while the request runs, so a second tap cannot send a
            // duplicate create. save enables it again on failure.
            v.setEnabled(false);
            save(address, dialog);
        });
    }

    /**
     * Used by the row check box, which has no dialog to close or re-enable.
     */
    private void save(UserAddressDetailBean address) {
        save(address, null);
    }

    /** Adds the address (id 0) or saves the changes to it, closes its form once kept, then lists the addresses again. */
    private void save(UserAddressDetailBean address, AlertDialog form) {
        String token = AccountManager.getInstance().getToken();
        // The id decides the endpoint: 0 calls createUserAddress, and any other value calls
        // updateUserAddress with the same bean and token.
        Observable<? extends BaseRes> request = address.id == 0
                ? DataManager.getInstance().getServerApi().createUserAddress(address, token)
                : DataManager.getInstance().getServerApi().updateUserAddress(address, token);
        getCompositeSubscription().add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // On a rejected save, the server's message is shown and the form stays open
                    // with the button enabled, so the user can correct the input and retry.
                    if (!res.isSuccessful()) {
                        ToastUtils.showShort(this, res.getMessage());
                        if (form != null) {
                            form.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        }
                    } else if (form != null) {
                        form.dismiss();
                    }
                    // Reloading even after a failure throws away in-place changes the server did
                    // not keep, such as an isDefault flag set by the check box.
                    loadAddresses();
                }, e -> {
                    Logger.e(this, "save address", e);
                    ToastUtils.showShort(this, R.string.network_connect_error_prompt);
                    if (form != null) {
                        form.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                    loadAddresses();
                }));
    }
}
