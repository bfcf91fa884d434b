/*
 * Turns a tap on one popup row into message 1 for the fragment's handler. The message carries that
 * row's question text under the key "name".
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class QuestionItemClickListener implements View.OnClickListener {
    final SecurityQuestionFragment.QuestionAdapter adapter;
    private final int position;

    QuestionItemClickListener(SecurityQuestionFragment.QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        Bundle data = new Bundle();
        // The position is fixed when the row is bound, and the text is read from the adapter's
        // list at click time.
        data.putString("name", adapter.items.get(position));
        msg.setData(data);
        msg.what = 1;
        adapter.handler.sendMessage(msg);
    }
}
