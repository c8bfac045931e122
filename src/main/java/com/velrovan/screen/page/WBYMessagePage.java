/*
 * Fragment listing the saved user's conversations, one row per chat partner showing that partner's
 * newest message. loadChats refills the list the adapter shares, both on view creation and on
 * every refresh_message broadcast. Tapping a row opens WBYChat for that partner. The receiver is
 * registered in onCreateView and unregistered in onDestroyView, so the two stay paired.
 */
package com.velrovan.screen.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ac.WBYChat;
import com.velrovan.screen.databinding.FragmentMessageBinding;
import com.velrovan.screen.db.Chat;
import com.velrovan.screen.db.ChatDao;
import com.velrovan.screen.db.DataManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class WBYMessagePage extends Fragment {
    private FragmentMessageBinding messageBinding;
    /**
     * The adapter holds this same list, so loadChats changes it in place rather than replacing it.
     */
    private List<Chat> chats = new ArrayList<>();
    private BaseQuickAdapter<Chat, BaseViewHolder> adapter;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadChats();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        adapter = new BaseQuickAdapter<Chat, BaseViewHolder>(R.layout.rcv_message_item, chats) {
            @Override
            protected void convert(BaseViewHolder helper, Chat item) {
                helper.setText(R.id.nick, item.getToUserNick());
                helper.setText(R.id.content, item.getContent());
                // A failed or null avatar load falls back to the default head image.
                Glide.with(helper.itemView)
                        .load(item.getToUserHeadPhoto())
                        .error(R.mipmap.nomarl_head_photo)
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.head));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WBYChat.class);
                // Positions index chats directly because the adapter shows that very list.
                intent.putExtra("toUserId", chats.get(position).getToUserId());
                startActivity(intent);
            }
        });
        messageBinding.messageRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        messageBinding.messageRcv.setAdapter(adapter);
        loadChats();
        requireActivity().registerReceiver(receiver, new IntentFilter("refresh_message"));
        return messageBinding.getRoot();
    }

    private void loadChats() {
        // Only rows of the saved user are read, sorted by time and then by id, both descending, so
        // on equal times the higher id comes first.
        List<Chat> all = DataManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder()
                .where(ChatDao.Properties.UserId.eq(WBYApplication.getSavedUserId()))
                .orderDesc(ChatDao.Properties.Time, ChatDao.Properties.Id).list();
        // Newest first, so the first row seen for a partner is the latest one.
        LinkedHashMap<Long, Chat> latest = new LinkedHashMap<>();
        // Example: partner 8 at times 3 and 1 and partner 7 at time 2 arrive as 8@3, 7@2, 8@1; the
        // map keeps 8@3 then 7@2 and drops 8@1.
        for (Chat chat : all) {
            if (!latest.containsKey(chat.getToUserId())) {
                latest.put(chat.getToUserId(), chat);
            }
        }
        chats.clear();
        // Insertion order is kept, so the list runs from the most recent conversation down.
        chats.addAll(latest.values());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a recreated view registers again without a
        // duplicate receiver.
        requireActivity().unregisterReceiver(receiver);
    }
}
