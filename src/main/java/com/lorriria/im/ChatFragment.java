/*
 * Shows one Hyphenate (EMClient) conversation as rows of plain text and sends typed text into it.
 * onCreateView binds the views, looks up the conversation named by the argument, and fills an
 * ArrayAdapter through showMessages. send builds a text message to the same conversation id. On
 * success it clears the input box and rebuilds the list from the conversation.
 */
package com.lorriria.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lorriria.R;
import com.lorriria.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The messages of the conversation named by the "conversationId" argument, and a box that sends
 * a text message into it.
 */
public class ChatFragment extends Fragment {
    @BindView(R.id.chat_list)
    ListView chatList;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_send)
    Button chatSend;

    private EMConversation conversation;
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_chat, container, false);
        ButterKnife.bind(this, view);
        // If the fragment was given no arguments, getArguments() returns null and this line throws
        // a NullPointerException.
        conversation = EMClient.getInstance().chatManager().getConversation(getArguments().getString("conversationId"));
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        chatList.setAdapter(adapter);
        showMessages();
        chatSend.setOnClickListener(v -> send());
        return view;
    }

    private void send() {
        String text = chatInput.getText().toString().trim();
        // Blank or whitespace-only input is dropped silently, with no message shown.
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, conversation.conversationId());
        EMClient.getInstance().chatManager().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The box is cleared only on success, so after a failed send the text stays in the
                // box for another try.
                chatInput.setText("");
                showMessages();
            }

            @Override
            public void onError(int code, String error) {
                // On failure the library's error text is shown as a toast.
                ToastUtils.show(error);
            }
        });
    }

    private void showMessages() {
        // Rebuilds the whole list from every message in the conversation instead of appending, so
        // a row is never duplicated. Each row shows the sender, then a full-width colon, then the
        // text.
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            adapter.add(message.getFrom() + "：" + message.getText());
        }
    }
}
