/*
 * Handles a click on one username row. It posts a what=1 message carrying only that row's username
 * to the adapter's handler.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class SelectUsernameClickListener implements View.OnClickListener {
    final LoginFragment.UserNameAdapter holder;
    private final int position;

    SelectUsernameClickListener(LoginFragment.UserNameAdapter userNameAdapter, int position) {
        super();
        holder = userNameAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        Bundle data = new Bundle();
        // The position is fixed when the listener is created, so it must still index into items at
        // click time; otherwise get throws.
        data.putString("username", holder.items.get(position));
        msg.setData(data);
        msg.what = 1;
        holder.handler.sendMessage(msg);
    }
}
