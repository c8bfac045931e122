/*
 * Runs the login screen. On creation it shows a terms dialog whose choice sets the agreement flag,
 * and it seeds the life-image table the first time it finds it empty. Taps from the bound layout
 * go to LoginHandler. That handler toggles the flag, opens the terms text screen, or logs in.
 * Login needs the flag set, makes sure a user row exists for a fixed id, starts the main screen,
 * saves the id and login state, and then clears the activity stack. A static helper, unused by the
 * rest of the class, runs a second-order recursive filter over a sample array.
 */
package com.velrovan.screen.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.base.WBYBase;
import com.velrovan.screen.databinding.ActivityLoginBinding;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.LifeImageData;
import com.velrovan.screen.db.LifeImageDataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;
import com.velrovan.screen.db.UserDataManager;
import com.velrovan.screen.dlg.WBYTermsDlg;

import java.util.List;
import java.util.Random;

/**
 * The helpers fullScreen, showToast and removeALLActivity are not declared here, so they come from
 * WBYBase.
 */
public class WBYLogin extends WBYBase
{
    /**
     * Assigned in onCreate before any handler can fire, and then read by both the dialog listener
     * and LoginHandler to swap the checkbox image.
     */
    private ActivityLoginBinding loginBinding;
    /**
     * Starts true, so login goes through unless the dialog's item 0 or a checkbox tap has cleared
     * it.
     */
    private boolean isCheck = true;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the full-screen mode is set before the layout is
        // inflated.
        fullScreen(this, true);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // LoginHandler is an inner class, so its onClick can read and change isCheck and
        // loginBinding directly.
        loginBinding.setLoginHandler(new LoginHandler());
        WBYTermsDlg dlg = new WBYTermsDlg(this);
        dlg.show();
        dlg.setOnItemClickListener(new WBYTermsDlg.OnItemClickListener() {
            @Override
            public void onClick(int item) {
                // Item 0 clears the agreement and any other item value sets it; in both cases the
                // image and the flag are changed together, then the dialog is dismissed.
                if(item == 0){
                    loginBinding.checkBox.setImageResource(R.mipmap.uncheck);
                    isCheck = false;
                }else{
                    loginBinding.checkBox.setImageResource(R.mipmap.checked);
                    isCheck = true;
                }
                dlg.dismiss();
            }
        });
        // Runs on every creation, but setLifeImageData inserts only when the table has no rows, so
        // relaunching does not duplicate the seed data.
        setLifeImageData();
    }

    /**
     * Computes y[n] = c0·x[n] + c1·x[n-1] + c2·x[n-2] − c4·y[n-1] − c5·y[n-2], with both histories
     * starting at zero, so samples before index 0 count as zero. An empty data array returns an
     * empty result; for non-empty data, coeffs needs at least six entries or indexing throws.
     * Example with coeffs {1,0,0,1,-0.5,0} and data {1,0,0}: y0 = 1, y1 = 0.5·1 = 0.5, y2 =
     * 0.5·0.5 = 0.25.
     */
    public static double[] filter(double[] data, double[] coeffs) {
        // One output per input sample, so the result has exactly data.length entries.
        double[] result = new double[data.length];
        double[] inputHistory = new double[3];
        double[] outputHistory = new double[3];

        for (int i = 0; i < data.length; i++) {
            // Shift the history by one step
            inputHistory[2] = inputHistory[1];
            inputHistory[1] = inputHistory[0];
            // After the shift, index 0 holds the current sample and indices 1 and 2 hold the two
            // before it.
            inputHistory[0] = data[i];

            // Apply the difference equation
            outputHistory[2] = outputHistory[1];
            outputHistory[1] = outputHistory[0];
            // The feedback terms read outputHistory[1] and outputHistory[2] after the shift, so
            // they hold the previous two outputs.
            outputHistory[0] = coeffs[0] * inputHistory[0] + coeffs[1] * inputHistory[1] + coeffs[2] * inputHistory[2] - coeffs[4] * outputHistory[1] - coeffs[5] * outputHistory[2];

            // Store the output sample
            result[i] = outputHistory[0];
        }
        return result;
    }
    /**
     * Bound to the layout as its click handler; each tapped view is routed by its id.
     */
    public class LoginHandler
    {
        public void onClick(View v)
        {
            // Any id not matched below falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.checkBoxLl:
                    isCheck = !isCheck;
                    // The image is chosen from the new flag value, so the icon and the state
                    // cannot drift apart.
                    loginBinding.checkBox.setImageResource( isCheck  ? R.mipmap.checked : R.mipmap.uncheck);
                    break;
                case R.id.privacy:
                    // The privacy and agreement buttons open the same WBYTermsText activity and
                    // differ only in the "title" extra they pass.
                    Intent intent = new Intent(getBaseContext(), WBYTermsText.class);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                    break;
                case R.id.agreement:
                    Intent intent2 = new Intent(getBaseContext(), WBYTermsText.class);
                    intent2.putExtra("title", "用户协议");
                    startActivity(intent2);
                    break;
                case R.id.login:
                    // Blocks login while the agreement flag is false, with a toast instead of
                    // navigation.
                    if (!isCheck) {
                        showToast("请先阅读用户协议及隐私政策");
                        return;
                    }
                    // The same id is used for the seeded user-owned rows in setLifeImageData.
                    long userId = 1587965L;
                    List<UserData> userDataList = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(userId)).list();
                    // Inserts only when no row with this id exists, so repeated logins reuse the
                    // first user row instead of adding duplicates.
                    if (userDataList.size()==0) {
                        // The display name is a fixed prefix plus Random.nextInt(10000), so the
                        // suffix is 0 to 9999; for example, a draw of 42 gives the prefix followed
                        // by "42". Every other field is an empty string, zero, or byte 1.
                        UserDataManager.getINSTANCE().insert(new UserData(null, userId, "用户"+new Random().nextInt(10000), "", "", 0L, 0, (byte) 1, "", "", "", "", 0, ""));
                    }
                    // The main screen is started before the id and login state are saved and
                    // before removeALLActivity clears the open activities.
                    Intent intent3 = new Intent(getBaseContext(), WBYMain.class);
                    startActivity(intent3);
                    WBYApplication.saveUserId(userId);
                    WBYApplication.saveLoginState(true);
                    removeALLActivity();
                    break;
            }
        }
    }

    /**
     * Seeds 35 template rows, five for each category 1 to 7, with zero in the first two long
     * fields and a caption and image path. It then adds 7 rows owned by the login id, one per
     * category, with the second long field set to 1 to 7 and an empty caption and path.
     */
    private void setLifeImageData() {
        // Loads the whole table just to test whether it is empty; any existing row skips all the
        // inserts below.
        if (DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().queryBuilder().list().size()==0) {
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 1, "我手机里最有趣的一张照片", "用照片表达爱", "upload/100-151/1584933445633185.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 1, "我手机里最有趣的一张照片", "因为开心，所以有趣", "upload/100-151/15849334667349249.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 1, "我手机里最有趣的一张照片", "捕捉有趣的事物", "upload/100-151/1584933479581175.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 1, "我手机里最有趣的一张照片", "带有好奇的心态去拍照", "upload/100-151/15849334936019035.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 1, "我手机里最有趣的一张照片", "记录有趣的事物", "upload/100-151/15849335055487231.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 2, "我拍过的城市一角", "这座城市有你的身影", "upload/100-151/15849335563791924.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 2, "我拍过的城市一角", "美丽的城市", "upload/100-151/158493357202037.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 2, "我拍过的城市一角", "我爱这座城市", "upload/100-151/15849335862385145.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 2, "我拍过的城市一角", "记录这座城市", "upload/100-151/15849335972637591.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 2, "我拍过的城市一角", "你，如此的美", "upload/100-151/15849336073235297.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 3, "我喜欢的酒吧/餐厅", "舌尖上的享受", "upload/100-151/15849336393552294.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 3, "我喜欢的酒吧/餐厅", "品尝不同的味道", "upload/100-151/15849336509503632.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 3, "我喜欢的酒吧/餐厅", "人间美味", "upload/100-151/1584933660018251.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 3, "我喜欢的酒吧/餐厅", "精致的装潢", "upload/100-151/15849336710543882.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 3, "我喜欢的酒吧/餐厅", "让我放松的地方", "upload/100-151/15849336828917599.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 4, "我最近看的书", "书中自有颜如玉", "upload/100-151/15849337181348735.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 4, "我最近看的书", "翻开一本书", "upload/100-151/15849337305019616.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 4, "我最近看的书", "阅读让我更加自信", "upload/100-151/1584933744302898.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 4, "我最近看的书", "汲取知识", "upload/100-151/15849337560179310.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 4, "我最近看的书", "不是文字，而是灵魂", "upload/100-151/15849337673969573.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 5, "我养的花草植物", "用心浇灌每棵植物", "upload/100-151/15849337972038666.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 5, "我养的花草植物", "生命，希望", "upload/100-151/15849338085394600.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 5, "我养的花草植物", "这朵小花盛开了", "upload/100-151/15849338210262297.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 5, "我养的花草植物", "精心培育的绿植", "upload/100-151/15849338331649510.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 5, "我养的花草植物", "我爱这植物", "upload/100-151/15849338444341745.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 6, "我健身/运动时的照片", "付出总有回报", "upload/100-151/15849338555522707.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 6, "我健身/运动时的照片", "一起运动吧", "upload/100-151/1584933869499617.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 6, "我健身/运动时的照片", "运动是一剂良药", "upload/100-151/15849338805272125.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 6, "我健身/运动时的照片", "运动让你更加开心", "upload/100-151/1584933890015654.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 6, "我健身/运动时的照片", "动起来", "upload/100-151/1584933901422118.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 7, "我最喜欢的旅行照片", "看见不一样的地方", "upload/100-151/15849339132592.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 7, "我最喜欢的旅行照片", "换个心态去旅行", "upload/100-151/15849339238263538.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 7, "我最喜欢的旅行照片", "快乐旅行", "upload/100-151/15849339345194260.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 7, "我最喜欢的旅行照片", "在旅行的地方留下记忆", "upload/100-151/15849339462292420.jpg"));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 0L, 0L, 7, "我最喜欢的旅行照片", "体验各地风俗文化", "upload/100-151/15849339566177322.jpg"));
            // These per-user rows use the same fixed id that the login branch stores, which links
            // them to the user created there.
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 1L, 1, "我手机里最有趣的一张照片", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 2L, 2, "我拍过的城市一角", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 3L, 3, "我喜欢的酒吧/餐厅", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 4L, 4, "我最近看的书", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 5L, 5, "我养的花草植物", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 6L, 6, "我健身/运动时的照片", "", ""));
            LifeImageDataManager.getINSTANCE().insert(new LifeImageData(null, 1587965L, 7L, 7, "我最喜欢的旅行照片", "", ""));
        }
    }
}
