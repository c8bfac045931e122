package com.velrovan.screen;

import static com.velrovan.screen.Screens.*;
import static org.junit.Assert.*;
import static com.velrovan.screen.db.VideoCommentDao.Properties.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import com.velrovan.screen.ac.*;
import com.velrovan.screen.db.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String V = "http://127.0.0.1:8765/video/";
    private Activity main;

    private RecyclerView grid(int count) throws Exception {
        main = login();
        click(main, R.id.video);
        RecyclerView rv = main.findViewById(R.id.videoRCV);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count && rv.getChildCount() > 0);
        return rv;
    }

    private static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private Activity play(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return next(main, WBYPlayVideoActivity.class);
    }

    @Test
    public void gridPagesUntilEmptyAndOpensTheTappedVideo() throws Exception {
        RecyclerView rv = grid(8);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("海边的日落", text(rv, 0, R.id.title));
        rv.scrollToPosition(7);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        waitFor(() -> "没有更多了".equals(toast()));
        assertEquals(10, rv.getAdapter().getItemCount());
        Intent i = play(rv, 9).getIntent();
        assertEquals("露营的夜晚" + V + "10.mp4" + V + "10.jpg",
                i.getStringExtra("videoTitle") + i.getStringExtra("videoUrl") + i.getStringExtra("imgUrl"));
        FragmentManager pages = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment video = pages.findFragmentById(R.id.container);
        pages.beginTransaction().detach(video).commitNow();
        pages.beginTransaction().attach(video).commitNow();
        RecyclerView again = main.findViewById(R.id.videoRCV);
        waitFor(() -> again.getAdapter() != null && again.getChildCount() > 0);
        assertEquals("海边的日落", text(again, 0, R.id.title));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        RecyclerView rv = grid(8);
        stopServer();
        try {
            rv.scrollToPosition(7);
            idle();
            Thread.sleep(500);
            idle();
        } finally {
            startServer();
        }
        rv.getAdapter().notifyItemChanged(7);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void playThenCommentsOfItsUrlAndSendStoresMine() throws Exception {
        Activity play = play(grid(4), 0);
        assertEquals("海边的日落", ((TextView) play.findViewById(R.id.title)).getText().toString());
        assertEquals(V + "1.mp4", shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath());
        DaoSession s = DataManager.getINSTANCE().getDaoSession();
        s.insert(new VideoComment(null, 9L, "", "a", V + "1.mp4", "好", false));
        s.insert(new VideoComment(null, 9L, "", "b", V + "2.mp4", "差", false));
        click(play, R.id.comment);
        Activity list = next(play, WBYCommentActivity.class);
        RecyclerView rv = list.findViewById(R.id.commentRCV);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(list, R.id.comment);
        Activity input = next(list, WBYInputCommentActivity.class);
        click(input, R.id.send);
        assertEquals("请输入内容", toast());
        ((EditText) input.findViewById(R.id.edit)).setText(" 真美 ");
        click(input, R.id.send);
        assertTrue(input.isFinishing());
        s.clear();
        assertNotNull(s.getVideoCommentDao().queryBuilder()
                .where(Comment.eq("真美"), Url.eq(V + "1.mp4"), UserId.eq(me().getUserId())).unique());
        assertEquals("真美", text(rv, 1, R.id.commentText));
        click(list, R.id.close);
        assertTrue(list.isFinishing());
        click(play, R.id.back);
        assertTrue(play.isFinishing());
    }
}
