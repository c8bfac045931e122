/*
 * Shows a one-to-one chat screen with the user whose id arrives in the "toUserId" intent extra,
 * and lets the user whose id WBYApplication.getSavedUserId returns send text messages. onCreate
 * binds the layout, reads the peer id and calls init. init loads both users and their earlier
 * chats from the DAO session into the list the adapter displays. Typed text reaches the shared
 * content field through the data-bound ChatHandler, and the send button posts a request through
 * WBYNetApi; a response code of 1000 stores a new Chat, appends it to that same list and scrolls
 * to it. The static helpers below change system bar colors, layout flags and status bar icon
 * darkness on any given activity.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ada.WBYChatAda;
import com.velrovan.screen.databinding.VcActivityChatBinding;
import com.velrovan.screen.db.Chat;
import com.velrovan.screen.db.ChatDao;
import com.velrovan.screen.db.ChatManager;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;
import com.velrovan.screen.dlg.WBYReportDlg;
import com.velrovan.screen.entity.WBYBase;
import com.velrovan.screen.net.WBYBaseNet;
import com.velrovan.screen.net.WBYNetApi;
import com.velrovan.screen.tools.WBYCommonParams;
import com.velrovan.screen.tools.WBYDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class WBYChat extends Activity {
    private VcActivityChatBinding chatBinding;
    private WBYChatAda chatAda;
    private List<Chat> chatList;
    private UserData user;
    private UserData toUser;
    /**
     * Peer id read from the intent in onCreate; it stays 0 when the extra is missing, and init
     * then queries for a user with id 0.
     */
    private Long toUserId = 0L;
    /**
     * Trimmed text of the input box, assigned only in onAfterTextChanged; the send button checks
     * it, and the success path stores it as the message body.
     */
    private String content = "";
    /**
     * Collects the subscription of each send request so that onDestroy can cancel any still
     * pending before its callbacks reach this activity's views.
     */
    private final CompositeDisposable sends = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatBinding = DataBindingUtil.setContentView(WBYChat.this, R.layout.vc_activity_chat);
        chatBinding.setChatHandler(new ChatHandler());
        chatBinding.edit.setFocusable(true);
        chatBinding.edit.setFocusableInTouchMode(true);
        chatBinding.edit.requestFocus();
        toUserId = WBYChat.this.getIntent().getLongExtra("toUserId", 0);
        // init must run after the binding and toUserId are set, because it reads both.
        init();
    }

    public class ChatHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    WBYChat.this.finish();
                    break;
                case R.id.more:
                    new WBYReportDlg(WBYChat.this).show();
                    break;
                case R.id.send:
                    // onAfterTextChanged trims the text, so whitespace-only input is also "" and
                    // is rejected here with a toast and no request.
                    if (content.equals("")) {
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request carries the common parameters plus "sex" set to "0", passed
                    // through WBYApplication.setParams.
                    HashMap<String, String> params = WBYCommonParams.commonParams();
                    params.put("sex", 0 + "");
                    // The call runs on the io scheduler, and its result is delivered on the main
                    // thread, so onNext and onError can touch views directly.
                    WBYBaseNet.getInstance().createService(WBYNetApi.class)
                            .chat(WBYApplication.setParams(params))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<WBYBase>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    sends.add(d);
                                }

                                @Override
                                public void onNext(WBYBase wbyBase) {
                                    // Code 1000 is the only response treated as success; any other
                                    // code shows the server's message and still empties the input
                                    // box.
                                    if (wbyBase.getCode() == 1000) {
                                        // The message is built from user and toUser loaded in
                                        // init, with chatType and type both 1, isSend true, and
                                        // the current time in milliseconds.
                                        Chat chat = new Chat();
                                        chat.setChatType(1);
                                        chat.setUserId(WBYApplication.getSavedUserId());
                                        chat.setUserHeadPhoto(user.getHeadPhoto());
                                        chat.setToUserId(toUserId);
                                        chat.setToUserNick(toUser.getNick());
                                        chat.setToUserHeadPhoto(toUser.getHeadPhoto());
                                        chat.setContent(content);
                                        chat.setTime(System.currentTimeMillis());
                                        chat.setType(1);
                                        chat.setIsSend(true);
                                        ChatManager.getINSTANCE().insert(chat);
                                        // chatList is the list the adapter was built on, so
                                        // appending to it and notifying the last index is enough
                                        // to show it; with 3 earlier chats, the new one lands at
                                        // index 3, which is also the scroll target.
                                        chatList.add(chat);
                                        chatAda.notifyItemInserted(chatList.size() - 1);
                                        chatBinding.chatRCV.scrollToPosition(chatList.size() - 1);
                                        chatBinding.edit.setText("");
                                    } else {
                                        Toast.makeText(getBaseContext(), wbyBase.getMessage(), Toast.LENGTH_SHORT).show();
                                        chatBinding.edit.setText("");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The text stays in the input box, so it can be sent again.
                                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
            }
        }

        public void onAfterTextChanged(Editable editable) {
            // Leading and trailing spaces are dropped here, so they never reach the send check or
            // the stored message.
            content = editable.toString().trim();
        }
    }

    private void init() {
        // Each user lookup takes the first matching row and needs one to exist; an empty result
        // makes get(0) throw IndexOutOfBoundsException.
        toUser = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(toUserId)).list().get(0);
        user = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list().get(0);
        // Both where conditions apply together, so only chats from the saved user to this peer are
        // loaded.
        chatList = DataManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder()
                .where(ChatDao.Properties.ToUserId.eq(toUserId)).where(ChatDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list();
        chatBinding.nick.setText(toUser.getNick());
        // The adapter keeps this same list object, which the send path later appends to.
        chatAda = new WBYChatAda(R.layout.vc_recyclerveiw_chat_item, chatList);
        chatBinding.chatRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        chatBinding.chatRCV.setAdapter(chatAda);
        chatBinding.chatRCV.addItemDecoration(new WBYDecoration(0, 10));
    }


    /**
     * 发送广播让聊天列表更新
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first cancels any send still in flight, so its onNext cannot run against
        // destroyed views. The broadcast goes out on every exit, whether or not a message was
        // sent.
        sends.dispose();
        sendBroadcast(new Intent("refresh_message"));
    }


    /**
     * 让内容延伸到导航栏下方，并把导航栏设为透明，API>=21（5.0）以上调用
     **/
    public static void invasionNavigationBar(Activity activity) {
        // Each helper below checks for API 21 or higher and does nothing on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // The new flags are ORed onto the current visibility, so flags set earlier are kept.
            // Content is laid out as if the navigation bar were hidden, while the transparent bar
            // stays on screen.
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 让内容延伸到状态栏下方，并把状态栏设为透明，API>=21（5.0）以上调用
     **/
    public static void invasionStatusBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // Same pattern as invasionNavigationBar, but for the status bar: content extends under
            // it, and its color becomes transparent.
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏颜色，API>=21（5.0）以上调用
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A status bar color only takes effect while the window draws the system bar
            // backgrounds, so the flag is added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * 设置导航（虚拟键）栏颜色，API>=21（5.0）以上调用
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * 设置状态栏字体颜色，依次尝试MIUI、魅族和系统自带的方案。
     */
    public static boolean setStatusBarDarkFont(Activity activity, boolean darkFont) {
        // When a vendor method succeeds, the standard flag is applied as well, and the result is
        // true whatever that call returns. On an API 23 device with neither vendor class, both
        // reflection attempts throw and return false, and the standard call returns true; on API
        // 22 with neither vendor class, the result is false.
        boolean result = false;
        if (setMIUIStatusBarFont(activity, darkFont)) {
            result = true;
            setDefaultStatusBarFont(activity, darkFont);
            return result;
        }
        if (setMeizuStatusBarFont(activity, darkFont)) {
            result = true;
            setDefaultStatusBarFont(activity, darkFont);
            return result;
        }
        result = setDefaultStatusBarFont(activity, darkFont);
        return result;
    }

    private static boolean setMIUIStatusBarFont(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        Class<?> clazz = window.getClass();
        try {
            // The vendor class and its flag are looked up by name; where either is absent, the
            // lookup throws, and the catch below turns that into false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                // To set the flag, it goes in both arguments; to clear it, the first argument is 0
                // and the second still names the flag.
                method.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
            } else {
                method.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            result = true;

        } catch (Exception e) {

        }
        return result;
    }

    private static boolean setMeizuStatusBarFont(Activity activity, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are read by name through reflection; a LayoutParams class without them
            // throws NoSuchFieldException, which the catch turns into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the dark-icon bit changes: with value 0b100 and bit 0b001, dark gives 0b101 and
            // light gives back 0b100.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The attributes are written back, so the window applies the changed flags.
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    private static boolean setDefaultStatusBarFont(Activity activity, boolean dark) {
        boolean result = false;
        // Below API 23, nothing changes and false is returned. The light-status-bar flag makes the
        // system draw dark status bar icons, so dark=true sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
            result = true;
        }
        return result;
    }
}
