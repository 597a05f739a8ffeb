/* Stand-in for the TiNet online-service SDK's SessionFragment: a chat session screen that opens with the
   goods card from its "tinetCard" argument and lists what the user sends; no agent is online, so nothing
   answers. Attaching a file asks for storage permission (telling the listener first), then opens the
   system file picker. */
package com.tinet.oskit.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tinet.oskit.listener.SessionClickListener;
import com.tinet.oskit.listener.impl.SessionClickListenerImpl;
import com.tinet.oslib.model.bean.CardInfo;

public class SessionFragment extends Fragment {
    private static final int REQUEST_STORAGE = 1001;
    private static final int REQUEST_FILE = 1002;
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private LinearLayout messages;

    public SessionClickListener getListener() {
        return new SessionClickListenerImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(requireContext());
        status.setText("客服暂不在线，请留言");
        root.addView(status);

        messages = new LinearLayout(requireContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Bundle args = getArguments();
        Object card = args == null ? null : args.getSerializable("tinetCard");
        if (card instanceof CardInfo) {
            addMessage(((CardInfo) card).getTitle());
        }

        LinearLayout inputRow = new LinearLayout(requireContext());
        final EditText input = new EditText(requireContext());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button file = new Button(requireContext());
        file.setText("文件");
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachFile();
            }
        });
        inputRow.addView(file);
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(input.getText())) {
                    // The text only joins the local list; the SDK's session sends it to the online
                    // service.
                    addMessage(input.getText().toString());
                    input.setText(null);
                }
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        return root;
    }

    private void addMessage(String text) {
        TextView message = new TextView(requireContext());
        message.setText(text);
        messages.addView(message);
    }

    private void attachFile() {
        if (requireContext().checkSelfPermission(STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
            selectFile();
        } else {
            getListener().onStartRequestPermissionsCallback(STORAGE, REQUEST_STORAGE);
            requestPermissions(STORAGE, REQUEST_STORAGE);
        }
    }

    public void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectFile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && data != null && data.getData() != null) {
            addMessage(data.getData().getLastPathSegment());
        }
    }
}
