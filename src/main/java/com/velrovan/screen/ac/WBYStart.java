/*
 * Launch screen that shows its layout, then at once opens WBYMain or WBYLogin according to the
 * saved login flag. It finishes itself so that back from the next screen does not return here.
 */
package com.velrovan.screen.ac;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.base.WBYBase;

public class WBYStart extends WBYBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_start);
        // A saved login goes straight to the main screen.
        Intent intent = new Intent(getBaseContext(), WBYApplication.getLoginState() ? WBYMain.class : WBYLogin.class);
        startActivity(intent);
        finish();
    }
}
