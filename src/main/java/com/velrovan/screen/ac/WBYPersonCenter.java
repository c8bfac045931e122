/*
 * Profile screen for the signed-in user. onCreate loads that user's UserData row by the saved id,
 * copies its nickname and profile fields into the views, and draws the head photo. The head view
 * opens the gallery, and the picked image URI is stored on the row and redrawn. Save reads the
 * edit boxes back into the same row object and updates it. Both paths write through the single
 * object my.
 */
package com.velrovan.screen.ac;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.base.WBYBase;
import com.velrovan.screen.databinding.ActivityPersonCenterBinding;
import com.velrovan.screen.databinding.LayoutPersonCenterUserInfoBinding;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;

public class WBYPersonCenter extends WBYBase {
    private static final int PICK_HEAD = 1;
    private ActivityPersonCenterBinding personBinding;
    private UserData my;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_center);
        personBinding.setPersonHandler(new PersonHandler());
        // Needs at least one row for the saved id, and uses the first match. An empty result makes
        // get(0) throw IndexOutOfBoundsException.
        my = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list().get(0);
        personBinding.nick.setText(my.getNick());
        LayoutPersonCenterUserInfoBinding info = personBinding.userInfo;
        // Age and height are non-null ints where 0 means unset, so 0 shows as an empty box instead
        // of the digit.
        info.age.setText(my.getAge() == 0 ? "" : my.getAge() + "");
        info.height.setText(my.getHeight() == 0 ? "" : my.getHeight() + "");
        info.job.setText(my.getJob());
        info.education.setText(my.getEducation());
        info.city.setText(my.getCity());
        info.home.setText(my.getHome());
        info.socialWill.setText(my.getSocialWill());
        showHead();
    }

    private void showHead() {
        // The default head image is used when the stored photo is null or cannot be loaded.
        Glide.with(this)
                .load(my.getHeadPhoto())
                .error(R.mipmap.nomarl_head_photo)
                .circleCrop()
                .into(personBinding.head);
    }

    // A box that does not hold a whole number gives 0.
    private static int number(EditText edit) {
        try {
            // Example: " 25 " trims to "25" and gives 25, while "2.5" or an empty box throws and
            // gives 0.
            return Integer.parseInt(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, leaves the stored photo unchanged.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            my.setHeadPhoto(data.getData().toString());
            // update rewrites the whole row from my by its id. Edits still unsaved in the boxes
            // are not part of it.
            DataManager.getINSTANCE().getDaoSession().getUserDataDao().update(my);
            showHead();
        }
    }

    public class PersonHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    WBYPersonCenter.this.finish();
                    break;
                case R.id.head:
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_HEAD);
                    break;
                case R.id.toLifeImage:
                    startActivity(new Intent(getBaseContext(), WBYLifeImage.class));
                    break;
                case R.id.save:
                    LayoutPersonCenterUserInfoBinding info = personBinding.userInfo;
                    // Blank or non-numeric age and height are stored as 0, the value the screen
                    // then shows as empty.
                    my.setAge(number(info.age));
                    my.setHeight(number(info.height));
                    my.setJob(text(info.job));
                    my.setEducation(text(info.education));
                    my.setCity(text(info.city));
                    my.setHome(text(info.home));
                    my.setSocialWill(text(info.socialWill));
                    DataManager.getINSTANCE().getDaoSession().getUserDataDao().update(my);
                    showToast("保存成功");
                    break;
            }
        }
    }
}
