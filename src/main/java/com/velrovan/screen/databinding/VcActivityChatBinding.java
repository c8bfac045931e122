/*
 * Abstract binding for the chat screen: the input field, the nick label and the message list, plus
 * the chat handler the subclass turns into listeners.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovan.screen.ac.WBYChat;

public abstract class VcActivityChatBinding extends ViewDataBinding {
    public final EditText edit;
    public final TextView nick;
    public final RecyclerView chatRCV;
    protected WBYChat.ChatHandler mChatHandler;

    protected VcActivityChatBinding(Object component, View root, EditText edit, TextView nick, RecyclerView chatRCV) {
        super(component, root, 0);
        this.edit = edit;
        this.nick = nick;
        this.chatRCV = chatRCV;
    }

    /**
     * Implementations store the handler and schedule a rebind that applies it.
     */
    public abstract void setChatHandler(WBYChat.ChatHandler chatHandler);
}
