/*
 * Callback handed the entered text when the user presses send.
 */
package com.velrovan.screen.my_interface;

public interface InputCommentListener {
    void onSendClick(String content);
}
