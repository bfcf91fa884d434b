/*
 * Applies row actions from the saved-username dropdown to the login fragment: what 1 selects a
 * name and what 2 deletes one. Other values are ignored.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class UserNameListHandler extends Handler {
    final LoginFragment host;

    UserNameListHandler(LoginFragment loginFragment) {
        super();
        host = loginFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case 1: {  // Select username
                String username = data.getString("username");
                host.usernamePanel.setText(username);
                host.dismissUserNamePopup();
                return;
            }
            case 2: {  // Delete username
                // Removes by index before notifying the adapter so its count matches, then drops
                // the name from the store. A stale position throws IndexOutOfBoundsException.
                int position = data.getInt("position");
                String username = data.getString("username");
                host.usernames.remove(position);
                host.userNameAdapter.notifyDataSetChanged();
                host.usernameStore.removeKey(username);
                return;
            }
        }
    }
}
