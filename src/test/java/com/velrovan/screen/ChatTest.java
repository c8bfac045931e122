/*
 * Robolectric tests of the chat flow: how the message page groups conversations, opening and
 * sending in WBYChat, and a failed send while the local server is down.
 */
package com.velrovan.screen;

import static com.velrovan.screen.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovan.screen.ac.WBYChat;
import com.velrovan.screen.db.*;
import com.velrovan.screen.dlg.WBYReportDlg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static void chat(long from, long to, long time) {
        // Content is hi plus the partner id, so first() shows which partner's row leads.
        ChatManager.getINSTANCE().insert(new Chat(null, 1, from, "", to, "n", "", "hi" + to, time, 1, true));
    }

    static String first(RecyclerView r) {
        return ((Chat) ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().get(0)).getContent();
    }

    @Test
    public void messageListOpensChat() throws Exception {
        Activity main = login();
        long me = WBYApplication.getSavedUserId();
        // Gives partner 8 the nick the chat screen must show.
        UserDataManager.getINSTANCE().insert(new UserData(null, 8L, "小八", "", "", 0L, 0, (byte) 1, "", "", "", "", 0, ""));
        // Partner 8 at times 1 and 3 and partner 7 at time 2 make two rows, with 8 first because
        // of time 3; the row from user 9 belongs to someone else and stays out.
        chat(me, 8, 1);
        chat(me, 8, 3);
        chat(me, 7, 2);
        chat(9, 5, 4);
        click(main, R.id.message);
        RecyclerView rcv = main.findViewById(R.id.messageRcv);
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals("hi8", first(rcv));
        rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = next(main, WBYChat.class);
        assertEquals("小八", ((TextView) chat.findViewById(R.id.nick)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.chatRCV);
        assertEquals(2, list.getAdapter().getItemCount());
        click(chat, R.id.send);
        assertEquals("请输入内容", toast());
        TextView edit = chat.findViewById(R.id.edit);
        edit.setText("你好");
        click(chat, R.id.send);
        // The send completes asynchronously, so the test polls for a third item before checking
        // that the input was cleared.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("", edit.getText().toString());
        click(chat, R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WBYReportDlg);
        // Once the chat screen is destroyed and the looper drains, the page must show the new text
        // first and still list two partners.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chat);
        idle();
        assertEquals("你好", first(rcv));
        assertEquals(2, rcv.getAdapter().getItemCount());
    }

    @Test
    public void failedSendShowsAToastAndKeepsTheText() throws Exception {
        Activity main = login();
        UserDataManager.getINSTANCE().insert(new UserData(null, 8L, "小八", "", "", 0L, 0, (byte) 1, "", "", "", "", 0, ""));
        Activity chat = open(WBYChat.class, new Intent(main, WBYChat.class).putExtra("toUserId", 8L));
        TextView edit = chat.findViewById(R.id.edit);
        edit.setText("你好");
        // With the server down the send fails; the toast must name the local address and the typed
        // text must remain.
        stopServer();
        try {
            ShadowToast.reset();
            click(chat, R.id.send);
            waitFor(() -> toast() != null);
            assertTrue(toast().contains("127.0.0.1"));
            assertEquals("你好", edit.getText().toString());
        } finally {
            // Restarted in finally so later tests still have a server.
            startServer();
        }
    }
}
