/*
 * Shows one remote user profile at a time, with a layer of floating comments over it, and lets the
 * signed-in user react to that profile. onCreateView binds the layout and calls init, which loads
 * local tables and starts getUserData. Each successful fetch fills the profile views, gift counts,
 * tags, life image and a new comment batch, and pulling to refresh runs the fetch again. The
 * fields user (the profile on screen) and my (the local profile, reloaded in onResume) are read by
 * FollowHandler's clicks, which write chat, gift, stub-user and unlike rows through the DAO
 * managers. The static screen-measuring helpers at the end do not touch fragment state.
 */
package com.velrovan.screen.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ac.WBYChat;
import com.velrovan.screen.ac.WBYGameIntroduction;
import com.velrovan.screen.ac.WBYPersonCenter;
import com.velrovan.screen.ada.WBYLabelAda;
import com.velrovan.screen.ada.WBYLifeImageAda;
import com.velrovan.screen.databinding.FragmentFollowBinding;
import com.velrovan.screen.db.Chat;
import com.velrovan.screen.db.ChatManager;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.GiftData;
import com.velrovan.screen.db.GiftDataDao;
import com.velrovan.screen.db.GiftDataManager;
import com.velrovan.screen.db.LifeImageData;
import com.velrovan.screen.db.LifeImageDataDao;
import com.velrovan.screen.db.UnLikeData;
import com.velrovan.screen.db.UnLikeDataDao;
import com.velrovan.screen.db.UnLikeDataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;
import com.velrovan.screen.db.UserDataManager;
import com.velrovan.screen.dlg.WBYDanMuDlg;
import com.velrovan.screen.dlg.WBYGiftDlg;
import com.velrovan.screen.entity.WBYBase;
import com.velrovan.screen.entity.WBYUser;
import com.velrovan.screen.net.WBYBaseNet;
import com.velrovan.screen.net.WBYNetApi;
import com.velrovan.screen.powerrefresh.CircleHeaderView;
import com.velrovan.screen.powerrefresh.OnRefreshListener;
import com.velrovan.screen.tools.WBYCommonParams;
import com.velrovan.screen.tools.WBYDecoration;
import com.velrovan.screen.tools.WBYGsonUtil;
import com.opendanmaku.DanmakuItem;
import com.opendanmaku.IDanmakuItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class WBYFollowPage extends Fragment {

    /**
     * Set in onCreateView and used by every method that touches views, so none of them may run
     * before onCreateView.
     */
    private FragmentFollowBinding followBinding;
    /**
     * The profile currently on screen, replaced on each successful fetch. The click handlers and
     * the gift, chat and stub-user writers all key their rows on its user id.
     */
    private WBYUser user;
    /**
     * The top-level activity, reached by walking up getParent. It serves as the context for Glide,
     * broadcasts, comment items and dialogs.
     */
    private Activity activity;
    /**
     * initUserData shows a random entry from this list, not a value from the fetched profile.
     */
    private String[] education = {"高中","大专","本科","硕士","博士"};
    private WBYLabelAda labelAda;
    private WBYLifeImageAda lifeImageAda;
    /**
     * Also picked at random for each displayed profile, like education.
     */
    private String[] socialWill = {"恋爱脱单","认识朋友","找人聊天"};
    /**
     * The list held by labelAda. setTagRCV clears and refills it in place, so the adapter sees the
     * new entries after notifyDataSetChanged.
     */
    private List<String> tags = new ArrayList<>();
    private List<LifeImageData> lifeImages = new ArrayList<>();
    /**
     * The signed-in user's stored profile, loaded in onResume. isProfileIncomplete and
     * saveChatData read it, so they depend on onResume having run.
     */
    private UserData my;
    /**
     * Pool of LifeId 0 images, queried once in init. setLifeImage draws one image from it per
     * shown profile.
     */
    private List<LifeImageData> imageDataList;
    /**
     * Filled from R.array.job in init before any profile is shown, because initUserData indexes
     * into it.
     */
    private List<String> jobs = new ArrayList<>();
    /**
     * Collects the subscription of each fetch so onDestroy can dispose them all and stop late
     * callbacks from reaching destroyed views.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the container attaches the returned root.
        followBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_follow,container,false);
        // Hands the layout an instance of FollowHandler, so click bindings in the layout call its
        // onClick.
        followBinding.setFollowHandler(new FollowHandler());
        activity=getActivity();
        // For an activity embedded in another one, getParent is non-null. The loop climbs to the
        // outermost activity, which is then used for every context-dependent call.
        while (activity.getParent()!=null){
            activity = activity.getParent();
        }
        init();
        return followBinding.getRoot();
    }

    private void init(){

        // Loaded first because initUserData picks a random job with jobs.size() as the bound, and
        // an empty list would make nextInt throw.
        jobs= Arrays.asList(WBYApplication.getmContext().getResources().getStringArray(R.array.job));

        imageDataList = DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao()
                .queryBuilder()
                .where(LifeImageDataDao.Properties.LifeId.eq(0L))
                .list();
        // Starts the first fetch with no pull in progress. stopRefresh checks isRefreshing, so its
        // calls from this fetch change nothing.
        getUserData();
        CircleHeaderView headerView = new CircleHeaderView(getContext());
        followBinding.refreshLayout.addHeader(headerView);
        followBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused until the local profile is complete. stopRefresh(false)
                // closes the pulled header, which would otherwise stay open.
                if(isProfileIncomplete()){
                    Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                    stopRefresh(false);
                }else {
                    // The fetch's own callbacks stop the refresh on success, on a non-1000 code
                    // and on error.
                    getUserData();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Queues a first shuffled batch of comments. Each later successful fetch adds another
        // batch.
        followBinding.danmakuView.addItem(createDanMu(),true);
    }

    private void initUserData(WBYUser user){
        // The avatar is center-cropped into toHead, while onResume circle-crops the signed-in
        // user's photo into myHead.
        Glide.with(activity)
                .load(user.getFace())
                .centerCrop()
                .into(followBinding.toHead);
        followBinding.nick.setText(user.getNick());
        // A sex byte of 1 selects the boy background and icon; every other value selects the girl
        // ones.
        followBinding.sexLl.setBackgroundResource(user.getSex().byteValue()==1?R.drawable.boy_bg:R.drawable.girl_bg);
        followBinding.sexImg.setImageResource(user.getSex().byteValue()==1?R.mipmap.boy:R.mipmap.girl);
        followBinding.age.setText(""+user.getAge());
        followBinding.userInfo.height.setText(user.getHeight()+"cm");
        followBinding.userInfo.home.setText(user.getCity());
        // These three lines ignore the fetched profile. Each one draws a new Random index, so they
        // change on every refresh even for the same user.
        followBinding.userInfo.education.setText(education[new Random().nextInt(education.length)]);
        followBinding.userInfo.job.setText(jobs.get(new Random().nextInt(jobs.size())));
        followBinding.userInfo.socialWill.setText(socialWill[new Random().nextInt(socialWill.length)]);
    }

    private void stopRefresh(boolean b){
        // Acts only while a pull refresh is active, so callers can call it after any fetch without
        // checking first.
        if(followBinding.refreshLayout.isRefreshing){
            followBinding.refreshLayout.stopRefresh(b,400);
        }
    }

    private boolean isProfileIncomplete(){
        // Incomplete means any of the six string fields is empty or age or height is 0. These are
        // exactly the blank values saveUserData writes into stub rows. Every guarded action and
        // every pull refresh depends on this check.
        if( my.getHeadPhoto().equals("")
           ||my.getAge()==0
           ||my.getJob().equals("")
           ||my.getEducation().equals("")
           ||my.getCity().equals("")
           ||my.getHome().equals("")
           ||my.getHeight()==0
           ||my.getSocialWill().equals("")
        ){
            return true;
        }
        return false;
    }

    private void saveUserData(){
        // Looks up a local row for the shown user by user id. When one exists, nothing is written,
        // so repeated clicks never duplicate or overwrite it.
        List<UserData> dataList = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(user.getUserId())).list();
        if(dataList.size()==0){
            // The stub keeps only id, nick, photo and sex from the fetched profile. The other
            // fields get the blank values that isProfileIncomplete treats as missing.
            UserData userData = new UserData();
            userData.setUserId(user.getUserId());
            userData.setNick(user.getNick());
            userData.setHeadPhoto(user.getFace());
            userData.setJob("");
            userData.setSocialWill("");
            userData.setHeight(0);
            userData.setEducation("");
            userData.setHome("");
            userData.setAge(0);
            userData.setBirth(0l);
            userData.setCity("");
            userData.setSex(user.getSex());
            userData.setSign("");
            UserDataManager.getINSTANCE().insert(userData);
        }
    }

    private void saveChatData(boolean isStick){
        // Records the reaction as an outgoing message from the saved user id to the shown user.
        // The content matches the toast shown for the same click.
        Chat chat = new Chat();
        chat.setChatType(1);
        chat.setUserId(WBYApplication.getSavedUserId());
        chat.setUserHeadPhoto(my.getHeadPhoto());
        chat.setToUserId(user.getUserId());
        chat.setToUserNick(user.getNick());
        chat.setToUserHeadPhoto(user.getFace());
        chat.setContent(isStick?"你向对方甩了一棍子":"你向对方扔了一个香蕉皮");
        chat.setTime(System.currentTimeMillis());
        chat.setType(1);
        chat.setIsSend(true);
        ChatManager.getINSTANCE().insert(chat);
        // The broadcast with action refresh_message tells any registered receiver that a chat row
        // was just added.
        Intent intent = new Intent("refresh_message");
        activity.sendBroadcast(intent);
    }
    private void showGift(){
        // Only the first row for this user is read. With no row, both counts show as 0.
        List<GiftData> dataList = DataManager.getINSTANCE().getDaoSession().getGiftDataDao().queryBuilder().where(GiftDataDao.Properties.UserId.eq(user.getUserId())).list();
        if(dataList.size()>0){
            followBinding.stickNum.setText(dataList.get(0).getStickNum()+"");
            followBinding.bananaNum.setText(dataList.get(0).getBananaNum()+"");
        }else {
            followBinding.stickNum.setText("0");
            followBinding.bananaNum.setText("0");
        }
    }

    private void saveGiftNum(boolean isStick){
        // Same lookup as showGift, so both always work on the same first row.
        List<GiftData> dataList = DataManager.getINSTANCE().getDaoSession().getGiftDataDao().queryBuilder().where(GiftDataDao.Properties.UserId.eq(user.getUserId())).list();
        if(dataList.size()==0){
            // On the first reaction to a user, the new row gets stick and banana counts from 0 to
            // 49 each, and isStick is not applied. Only later calls add one.
            GiftData giftData = new GiftData();
            giftData.setUserId(user.getUserId());
            giftData.setBananaNum(new Random().nextInt(50));
            giftData.setStickNum(new Random().nextInt(50));
            GiftDataManager.getINSTANCE().insert(giftData);
        }else {
            // Exactly one count goes up. For example, a row with stick 5 and banana 7 becomes 6/7
            // when isStick is true and 5/8 when it is false, and the row is then written back with
            // update.
            dataList.get(0).setStickNum(isStick?
                    dataList.get(0).getStickNum()+1
                    :dataList.get(0).getStickNum());
            dataList.get(0).setBananaNum(isStick?
                    dataList.get(0).getBananaNum():
                    dataList.get(0).getBananaNum()+1);
            DataManager.getINSTANCE().getDaoSession().getGiftDataDao().update(dataList.get(0));
        }
    }


    private List<IDanmakuItem> createDanMu(){

        List<IDanmakuItem> list = new ArrayList<>();
        // Each item takes the comment view's width at the moment of this call.
        list.add(new DanmakuItem(activity,"好好看啊",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"好想认识啊",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"你…好像我一个我朋友",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"哈哈哈 啊哈",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"厉害了",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"求关注",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"约起约起",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"好阳光",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"好温柔呀",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"好帅！",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"来了来了！",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"前排前排",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"爱了爱了",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"颜值好高",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"霸气",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"我又来了",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"好棒！",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"哇哦",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"美腻",followBinding.danmakuView.getWidth()));
        list.add(new DanmakuItem(activity,"太美了吧",followBinding.danmakuView.getWidth()));

        // Shuffled so that each batch shows the twenty fixed phrases in a different order.
        Collections.shuffle(list);

        return list;
    }

    private void getUserData(){
        HashMap<String, String> params = WBYCommonParams.commonParams();
        // Asks for a page of size 1 at a random page index from 0 to 29, so each fetch returns at
        // most one, possibly repeated, profile.
        params.put("size","1");
        params.put("page",""+new Random().nextInt(30));
        WBYBaseNet.getInstance().createService(WBYNetApi.class)
                .getUserData(WBYApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WBYBase>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy's dispose cancels a fetch still in flight.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(WBYBase wbyBase) {
                        // Code 1000 is the only success case. Any other code shows the server
                        // message and closes the refresh as failed.
                        if(wbyBase.getCode()==1000){
                            // The data is parsed as a list of profiles and the first is taken,
                            // which matches the size 1 request.
                            user = WBYGsonUtil.GsonToList(wbyBase.getData(),WBYUser.class).get(0);
                            List<UnLikeData> unLikeDataList = DataManager.getINSTANCE().getDaoSession().getUnLikeDataDao().queryBuilder().where(UnLikeDataDao.Properties.UserId.eq(user.getUserId())).list();
                            // A profile the user has marked unliked is skipped by calling
                            // getUserData again and returning before any view changes. This
                            // repeats, one request at a time, until a random page yields a profile
                            // that is not unliked.
                            if(unLikeDataList.size()>0){
                                getUserData();
                                return;
                            }
                            initUserData(user);
                            // Showing a profile counts as a stick reaction. Its stored stick count
                            // grows by one, or a random-count row is created the first time the
                            // profile appears.
                            saveGiftNum(true);
                            // Must follow saveGiftNum so the counts shown include the write just
                            // made.
                            showGift();
                            followBinding.danmakuView.addItem(createDanMu(),true);
                            stopRefresh(true);
                            // Tags and the life image come from local resources and the local
                            // table, not from the fetched profile, so they change randomly on each
                            // fetch.
                            setTagRCV();
                            setLifeImage();
                        }else {
                            Toast.makeText(getContext(),wbyBase.getMessage(),Toast.LENGTH_SHORT).show();
                            stopRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception message and closes the refresh as
                        // failed. user keeps the previous profile.
                        Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        stopRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setTagRCV(){
        List<Integer> indexs = new ArrayList<>();
        List<String> allTags = Arrays.asList(WBYApplication.getmContext().getResources().getStringArray(R.array.tags));
        // Draws random indices until four distinct ones are collected. R.array.tags needs at least
        // four entries or this loop never ends.
        while (indexs.size()<4) {
            int temp = new Random().nextInt(allTags.size());
            if (!indexs.contains(temp)) {
                indexs.add(temp);
            }
        }
        tags.clear();
        for (int a:indexs){
            tags.add(allTags.get(a));
        }
        // The adapter, layout manager and decoration are set up only on the first call. Later
        // calls just notify, so a second WBYDecoration is never added and spacing does not stack.
        if(labelAda ==null){
            labelAda = new WBYLabelAda(R.layout.rcv_label,tags);
            followBinding.interestTags.tagRcv.setLayoutManager(new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false));
            followBinding.interestTags.tagRcv.setAdapter(labelAda);
            followBinding.interestTags.tagRcv.addItemDecoration(new WBYDecoration(20,20));
        }else {
            labelAda.notifyDataSetChanged();
        }
    }

    private void setLifeImage(){
        // lifeImages is the list the adapter holds, so it is refilled in place. It always holds
        // exactly one image, drawn from the LifeId 0 pool, and that pool must be non-empty because
        // nextInt(0) throws.
        lifeImages.clear();
        lifeImages.add(imageDataList.get(new Random().nextInt(imageDataList.size())));
        // Same create-once pattern as setTagRCV: later calls only notify, so the decoration is
        // added once.
        if(lifeImageAda ==null){
            lifeImageAda = new WBYLifeImageAda(R.layout.rcv_life_image,lifeImages);
            followBinding.lifeImage.lifeImageRcv.setLayoutManager(new LinearLayoutManager(getContext()));
            followBinding.lifeImage.lifeImageRcv.setAdapter(lifeImageAda);
            followBinding.lifeImage.lifeImageRcv.addItemDecoration(new WBYDecoration(25,20));
        }else {
            lifeImageAda.notifyDataSetChanged();
        }
    }



    /**
     * Cache for isFullScreenDevice, shared by every instance and thread in the process, so the
     * screen is measured once per process.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * 判断是否是全面屏
     */
    public static boolean isFullScreenDevice(Context context) {
        // After the first call, the cached answer is returned without measuring again.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring. A call below API 21, or one with no WindowManager,
        // leaves false cached for good.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // Orders the sides so that height is the longer one, which makes the test work the
            // same in portrait and landscape.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            // A long-to-short ratio of at least 1.97 counts as full screen. For example, 1080x2340
            // gives about 2.17 and is true, while 1080x1920 gives about 1.78 and is false.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }
    public static int getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns -1 when no WindowManager is available, so callers must handle a negative width.
        if (windowManager == null) {
            return -1;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize gives the full physical size, including system bars, in the current
        // rotation, so the value changes when the device turns.
        display.getRealSize(point);
        return point.x;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the comment animation that onPause hides.
        followBinding.danmakuView.show();
        // Reloaded on every resume so that profile edits made in WBYPersonCenter count in the next
        // isProfileIncomplete check. get(0) needs a stored row with this id; an empty result throws.
        my = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(1587965)).list().get(0);
        // The error, fallback and placeholder images all use the same default avatar, so myHead is
        // never blank, even when the stored photo is empty.
        Glide.with(activity)
                .load(my.getHeadPhoto())
                .error(R.mipmap.nomarl_head_photo)
                .fallback(R.mipmap.nomarl_head_photo)
                .placeholder(R.mipmap.nomarl_head_photo)
                .circleCrop()
                .into(followBinding.myHead);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the comments while the page is not visible. onResume shows them again.
        followBinding.danmakuView.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending fetches before the views they would update are released.
        requests.dispose();
        // Removes every queued comment.
        followBinding.danmakuView.clear();
    }

    public class FollowHandler{
        /**
         * Branches on the clicked view's id. Every branch except the intro and avatar taps first
         * requires a complete profile, shows the same hint otherwise, and returns without writing
         * anything.
         */
        public void onClick(View view){
            switch (view.getId()){
                case R.id.game_introduction:
                    Intent intent = new Intent(getContext(), WBYGameIntroduction.class);
                    startActivity(intent);
                    break;
                case R.id.myHead:
                    Intent intent2 = new Intent(getContext(), WBYPersonCenter.class);
                    startActivity(intent2);
                    break;
                case R.id.banana:
                    if(isProfileIncomplete()){
                        Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The order matters: stub user, chat message, count update, then showGift, so
                    // the displayed counts include this click. The dialog's flag is true here and
                    // false for the gift button, the reverse of the isStick value passed just
                    // above.
                    saveUserData();
                    saveChatData(false);
                    saveGiftNum(false);
                    showGift();
                    Toast.makeText(getContext(),"你向对方扔了一个香蕉皮", Toast.LENGTH_SHORT).show();
                    WBYGiftDlg dlg2 = new WBYGiftDlg(activity,true);
                    dlg2.show();
                    break;
                case R.id.gift:
                    if(isProfileIncomplete()){
                        Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    saveUserData();
                    saveChatData(true);
                    saveGiftNum(true);
                    showGift();
                    Toast.makeText(getContext(),"你向对方甩了一棍子", Toast.LENGTH_SHORT).show();
                    WBYGiftDlg dlg = new WBYGiftDlg(activity,false);
                    dlg.show();
                    break;
                case R.id.unlike:
                    if(isProfileIncomplete()){
                        Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Stores the shown user's id in the unlike table. getUserData checks that
                    // table, so the automatic refresh requested next skips this user and any other
                    // stored user.
                    UnLikeDataManager.getINSTANCE().insert(new UnLikeData(null,user.getUserId()));
                    Toast.makeText(getContext(),"你已将TA关进了小黑屋，不会出现在你的视线内",Toast.LENGTH_SHORT).show();
                    followBinding.refreshLayout.setAutoRefresh(true);
                    break;
                case R.id.sayHi:
                    if(isProfileIncomplete()){
                        Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Makes sure a local user row exists for toUserId before the chat screen
                    // opens.
                    saveUserData();
                    Intent intent3 = new Intent(getContext(), WBYChat.class);
                    intent3.putExtra("toUserId",user.getUserId());
                    startActivity(intent3);
                    break;
                case R.id.send_danmu:
                    if(isProfileIncomplete()){
                        Toast.makeText(getContext(),"请点击左上角头像进行资料完善后再操作哦！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    WBYDanMuDlg dlg1 = new WBYDanMuDlg(activity);
                    dlg1.setOnItemClickListener(new WBYDanMuDlg.ItemClickListener() {

                        @Override
                        public void onItemClick(String s) {
                            // A comment the user chose in the dialog is built with the danmu color
                            // and added at the head of the queue, so it appears ahead of the
                            // queued random phrases.
                            DanmakuItem item = new DanmakuItem(activity,new SpannableString(s),followBinding.danmakuView.getWidth(),0,R.color.danmu,0,1f);
                            followBinding.danmakuView.addItemToHead(item);
                        }
                    });
                    dlg1.show();
                    break;

            }
        }
    }

    private boolean checkPermissionAvailable(@NonNull String permission) {
        // Compares the application context's permission state with PERMISSION_GRANTED, so only a
        // granted permission gives true.
        return WBYApplication.getmContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getScreenWidth(Context context) {
        // Reads the resources' display metrics. Unlike getDisplayWidth, it does not use the real
        // physical size.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context){
        // Reads the resources' display metrics, like getScreenWidth, not the real size that
        // getDisplayHeight returns.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // Calls getRealMetrics by reflection to get the full physical height. Subtracting the
            // usable height gives the bar height; for example, 2340 real and 2208 usable give 132.
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            // Any reflection failure is only logged, and vh keeps its initial 0.
            e.printStackTrace();
        }
        return vh;
    }
    public static int getDisplayHeight(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Returns -1 without a WindowManager, the same as getDisplayWidth.
            return -1;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        // The real height, bars included, in the current rotation.
        return point.y;
    }

}
