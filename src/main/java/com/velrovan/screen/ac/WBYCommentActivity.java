/*
 * Lists the stored comments for the video whose "url" arrives in the intent, and adds new comments
 * from the saved user. init loads those comments and the user row, wires the close and comment
 * buttons, and builds the adapter over the loaded list. Tapping comment opens
 * WBYInputCommentActivity with this activity as its listener; its onSendClick later stores the
 * comment and appends it to that same list.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ada.WBYVideoCommentAda;
import com.velrovan.screen.databinding.ActivityCommentBinding;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;
import com.velrovan.screen.db.VideoComment;
import com.velrovan.screen.db.VideoCommentDao;
import com.velrovan.screen.db.VideoCommentManager;
import com.velrovan.screen.my_interface.InputCommentListener;

import java.util.List;

public class WBYCommentActivity extends Activity implements InputCommentListener {
    ActivityCommentBinding commentBinding;
    private List<VideoComment> comments;
    private UserData user;
    private String url;
    private WBYVideoCommentAda ada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        commentBinding = DataBindingUtil.setContentView(WBYCommentActivity.this, R.layout.activity_comment);
        init();
    }

    private void init() {
        url = this.getIntent().getStringExtra("url");
        comments = DataManager.getINSTANCE().getDaoSession().getVideoCommentDao().queryBuilder()
                .where(VideoCommentDao.Properties.Url.eq(url)).list();
        // Takes the first matching user row, so one must exist; an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        user = DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).list().get(0);
        commentBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WBYCommentActivity.this.finish();
            }
        });
        commentBinding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is passed as the listener, so the input screen's send button calls
                // back into onSendClick here.
                WBYInputCommentActivity.OpenInputComment(WBYCommentActivity.this, WBYCommentActivity.this);
            }
        });

        initComment();
    }

    private void initComment() {
        ada = new WBYVideoCommentAda(R.layout.rcv_comment_item, comments);
        commentBinding.commentRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        commentBinding.commentRCV.setAdapter(ada);
    }

    @Override
    public void onSendClick(String content) {
        // Author fields come from the user row loaded in init, and each new comment starts as not
        // liked.
        VideoComment comment = new VideoComment();
        comment.setUserId(user.getUserId());
        comment.setHead(user.getHeadPhoto());
        comment.setIsLike(false);
        comment.setNick(user.getNick());
        comment.setUrl(url);
        comment.setComment(content);
        VideoCommentManager.getINSTANCE().insert(comment);
        // comments is the list the adapter holds, so adding to it and calling notifyDataSetChanged
        // shows the new comment without rebuilding the adapter.
        comments.add(comment);
        ada.notifyDataSetChanged();
    }
}
