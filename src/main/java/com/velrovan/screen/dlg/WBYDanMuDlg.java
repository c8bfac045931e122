/*
 * Dialog that collects one line of text. The binding feeds input changes and the send click to the
 * inner DanHandler, which keeps the trimmed text in content. On send, empty text shows a prompt
 * toast and keeps the dialog open; otherwise the listener, if any, gets the text and the dialog
 * closes.
 */
package com.velrovan.screen.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.databinding.DialogDanMuBinding;

public class WBYDanMuDlg extends Dialog {
    private ItemClickListener listener;
    /**
     * Starts empty, so sending before typing anything is refused.
     */
    private String content = "";

    public WBYDanMuDlg(Activity activity) {
        super(activity);
        DialogDanMuBinding danMuBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_dan_mu, null, false);
        setContentView(danMuBinding.getRoot());
        danMuBinding.setDanHandler(new DanHandler());
        // Binds now: the root is not attached until show(), so a queued rebind would wait for it.
        danMuBinding.executePendingBindings();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(String s);
    }

    public class DanHandler {
        public void onClick(View view) {
            // Only send is handled; clicks from any other id fall through and do nothing.
            switch (view.getId()) {
                case R.id.send:
                    if (content.equals("")) {
                        Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(content);
                    }
                    dismiss();
                    break;
            }
        }

        public void onAfterTextChanged(Editable editable) {
            // Trimming makes input of only spaces count as empty.
            content = editable.toString().trim();
        }
    }
}
