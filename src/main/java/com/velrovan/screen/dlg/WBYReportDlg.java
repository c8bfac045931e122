/*
 * Dialog offering three report reasons; any of them shows the same success toast and closes, and
 * no choice is passed back to the caller.
 */
package com.velrovan.screen.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.velrovan.screen.R;

public class WBYReportDlg extends Dialog {
    private static final int[] REASON_IDS = {R.id.reportAd, R.id.reportFake, R.id.reportAbuse};

    public WBYReportDlg(Activity activity) {
        super(activity);
        setTitle("举报");
        setContentView(R.layout.dialog_report);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        };
        // These lookups work only after the setContentView above; before it they would return
        // null.
        for (int id : REASON_IDS) {
            findViewById(id).setOnClickListener(click);
        }
    }
}
