/*
 * Edits one of the signed-in user's life-image rows. onCreate picks the row by position from the
 * type extra, shows its title, and keeps its photo. Typed text reaches content through the
 * binding's afterTextChanged callback, and a gallery pick replaces photo. Release writes both
 * values into the row and updates it in the database.
 */
package com.velrovan.screen.ac;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.base.WBYBase;
import com.velrovan.screen.databinding.ActivityReleaseBinding;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.LifeImageData;
import com.velrovan.screen.db.LifeImageDataDao;

// Fills my life-image slot at the position given by the "type" extra, in WBYLifeImage's order.
public class WBYRelease extends WBYBase {
    private static final int PICK_PHOTO = 1;
    private ActivityReleaseBinding releaseBinding;
    private LifeImageData data;
    /**
     * Starts empty so release is refused until something is typed. The text is trimmed, so spaces
     * alone still count as empty.
     */
    private String content = "";
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        releaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_release);
        releaseBinding.setReleaseHandler(new ReleaseHandler());
        // The query must return more rows than the requested position. With the default position 0
        // and no rows, get throws IndexOutOfBoundsException.
        data = DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().queryBuilder()
                .where(LifeImageDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list()
                .get(getIntent().getIntExtra("type", 0));
        // Keeps the row's current photo, so releasing without picking a new image leaves the photo
        // as it was.
        photo = data.getPhoto();
        releaseBinding.title.setText(data.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            photo = intent.getData().toString();
            Glide.with(this).load(photo).centerCrop().into(releaseBinding.photo);
        }
    }

    public class ReleaseHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    WBYRelease.this.finish();
                    break;
                case R.id.photo:
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                    break;
                case R.id.release:
                    // Only the text is checked; photo may still be null when the row is written.
                    if ("".equals(content)) {
                        showToast("请输入内容");
                        return;
                    }
                    data.setContext(content);
                    data.setPhoto(photo);
                    DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().update(data);
                    WBYRelease.this.finish();
                    break;
            }
        }

        public void onAfterTextChanged(Editable editable) {
            content = editable.toString().trim();
        }
    }
}
