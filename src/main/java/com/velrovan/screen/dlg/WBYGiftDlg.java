/*
 * Dialog showing one of two fixed messages, picked by isBanana, that closes when tapped.
 */
package com.velrovan.screen.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.databinding.DialogGiftBinding;

public class WBYGiftDlg extends Dialog {

    public WBYGiftDlg(Activity activity, boolean isBanana) {
        super(activity);
        // Inflated without a parent because setContentView attaches it next.
        DialogGiftBinding giftBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_gift, null, false);
        setContentView(giftBinding.getRoot());
        giftBinding.giftText.setText(isBanana ? "你扔出了一个香蕉皮" : "你甩出了一根棍子");
        // Set on the root, so any tap on the content that no child consumes dismisses the dialog.
        giftBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
