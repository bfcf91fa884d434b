/*
 * Builds the main login screen and drives what starts from it: username/password login, guest
 * registration, the restore and register screens, and a dropdown of saved usernames. onCreateView
 * wires each button to a small listener class that calls back into package-visible members here.
 * The saved-name list, its adapter and usernameStore are shared with UserNameListHandler, which
 * selects or deletes names. showUserNameList must run before showUserNamePopup or
 * dismissUserNamePopup, because it creates the popup they use.
 */
package com.galvolin.ui.origin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.GenericPreferenceStore;
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint(value = {"NewApi"})
public class LoginFragment extends BaseLoginFragment {
    // Holds the saved usernames. The same list object is handed to the adapter, so removals made
    // by UserNameListHandler appear after notifyDataSetChanged.
    ArrayList<String> usernames;
    private ImageView moreButton;
    private ListView userNameList;
    UserNameAdapter userNameAdapter;
    View loginView;
    EditText usernameEdit;
    // usernamePanel and usernameEdit wrap the same login_username_edittext view; usernamePanel is
    // the one that submitLogin and the handler read and write.
    ClearableEditField usernamePanel;
    private ClearableEditField passwordPanel;
    ImageView clearButton;
    // Never assigned in this class. loginAsGuest dismisses it, so it must be non-null by the time
    // that runs.
    PopupWindow guestPopup;
    private PopupWindow userNamePopup;
    private FrameLayout saveUsersContainer;
    View guestPopupView;

    private Map<String, String> savedUsers;
    GenericPreferenceStore usernameStore;
    @SuppressLint(value = {"HandlerLeak"})
    private Handler handler;

    public LoginFragment() {
        super();
        this.handler = new UserNameListHandler(this);
    }

    // Builds a fresh list, adapter and popup on every call, replacing any earlier popup. The width
    // matches login_username_bj, the view it drops down from. The popup is focusable and
    // outside-touchable, and the BitmapDrawable background lets older platform releases dismiss it
    // on an outside touch.
    void showUserNameList(ArrayList<String> names) {
        View popupView = this.getActivity().getLayoutInflater().inflate(R.layout.tivic_users_name_options,
                null);
        this.userNameList = (ListView) popupView.findViewById(R.id.user_names);
        this.userNameAdapter = new UserNameAdapter(names, this.getActivity(), this.handler);
        this.userNameList.setAdapter(this.userNameAdapter);
        this.userNamePopup = new PopupWindow(popupView, this.loginView.findViewById(R.id.login_username_bj).getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.userNamePopup.setOutsideTouchable(true);
        this.userNamePopup.setBackgroundDrawable(new BitmapDrawable());
        this.userNamePopup.setOnDismissListener(new UserNamePopupDismissListener(this));
    }

    // Closes the guest popup first, then registers a guest; the result arrives in
    // GuestLoginRequest.
    final void loginAsGuest() {
        this.guestPopup.dismiss();
        new GuestLoginRequest(this).connect();
    }

    // Both fields are trimmed, so "  bob " is sent as "bob". The username is checked first, and
    // only the first failing field gets its alert.
    final void submitLogin() {
        String username = this.usernamePanel.getText().trim();
        String password = this.passwordPanel.getText().trim();
        if (!this.validateUsername(username)) {
            this.usernamePanel.showAlert();
        } else if (!this.validatePassword(password)) {
            this.passwordPanel.showAlert();
        } else {
            new UserLoginRequest(this, username, password).connect();
        }
    }

    // Going back from the main login screen abandons the login, so the user-cancel event is
    // dispatched before the activity finishes.
    @Override
    protected void goBack() {
        this.finishLogin(true);
    }

    // Requires showUserNameList to have created the popup; until then userNamePopup is null.
    public void dismissUserNamePopup() {
        this.userNamePopup.dismiss();
    }

    public void showUserNamePopup() {
        this.userNamePopup.showAsDropDown(this.loginView.findViewById(R.id.login_username_bj));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guest popup view is inflated here but not put into a PopupWindow in this class; only
        // its guest button is wired below.
        this.loginView = inflater.inflate(R.layout.sevenga_fragment_login, null);
        this.guestPopupView = inflater.inflate(R.layout.sevenga_fragment_login_pop, null);
        this.usernameEdit = (EditText) this.loginView.findViewById(R.id.login_username_edittext);
        this.clearButton = (ImageView) this.loginView.findViewById(R.id.login_username_clear2);
        this.loginView.findViewById(R.id.login_login_btn).setOnClickListener(new LoginSubmitClickListener(this));
        this.loginView.findViewById(R.id.login_to_register_btn).setOnClickListener(new ShowRegisterClickListener(this));
        this.loginView.findViewById(R.id.login_to_restorepassword_btn).setOnClickListener(new RestorePasswordClickListener(this));
        this.usernameStore = GalvolinController.getInstance().getUsernameCache();
        this.savedUsers = this.usernameStore.getAll();
        this.saveUsersContainer = (FrameLayout) this.loginView.findViewById(R.id.sava_users_down_bj);
        this.usernames = new ArrayList<>();
        if (this.savedUsers != null) {
            for (String key : this.savedUsers.keySet()) {
                this.usernames.add(this.savedUsers.get(key));
            }
        }
        // The dropdown and its listeners are set up only when there are two or more saved names.
        // With zero or one name the container is hidden, and clearButton, the text watcher and the
        // dropdown stay unwired.
        if (this.usernames.size() > 1) {
            this.saveUsersContainer.setVisibility(View.VISIBLE);
            this.clearButton.setOnClickListener(new ClearUserNameClickListener(this));
            this.usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
            this.saveUsersContainer.setOnClickListener(new ShowUserNamesClickListener(this));
        } else {
            this.saveUsersContainer.setVisibility(View.GONE);
        }
        this.guestPopupView.findViewById(R.id.sevenga_login_guest).setOnClickListener(new PlayAsGuestClickListener(this));
        this.moreButton = (ImageView) this.loginView.findViewById(R.id.login_more_btn);
        this.moreButton.setOnClickListener(new MorePopupClickListener(this));
        this.usernamePanel = new ClearableEditField((EditText) this.loginView.findViewById(R.id.login_username_edittext), (ImageView) this.loginView.findViewById(R.id.login_username_clear), (ImageView) this.loginView.findViewById(R.id.login_username_alert));
        this.passwordPanel = new ClearableEditField((EditText) this.loginView.findViewById(R.id.login_password_edittext), (ImageView) this.loginView.findViewById(R.id.login_password_clear), (ImageView) this.loginView.findViewById(R.id.login_password_alert));
        // Prefills the username field with the cached user name, whether or not the cache reports
        // a login.
        UserInfoCache userInfo = GalvolinController.getInstance().getUserInfoCache();
        String username = userInfo.getUserName();
        if (userInfo.isLoggedIn()) {
            this.usernamePanel.setText(username);
        } else {
            this.usernamePanel.setText(username);
        }
        return this.loginView;
    }

    // Adapter over the saved usernames. Each row shows a name and a delete button, and their
    // listeners receive this adapter and the row position.
    class UserNameAdapter extends BaseAdapter {
        ArrayList<String> items;
        private Context context;
        Handler handler;

        public UserNameAdapter(ArrayList<String> names, Context context, Handler handler) {
            super();
            this.items = names;
            this.context = context;
            this.handler = handler;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Inflates a row only when there is none to recycle, and keeps its two views in an
            // ItemHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(this.context)
                        .inflate(R.layout.tivic_login_username_down_layout, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.save_user_name_down);
                holder.clearButton = (ImageView) convertView.findViewById(R.id.save_user_name_clear);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.nameText.setText(this.items.get(position));
            // Listeners are replaced on every bind, because a recycled row may now show a
            // different position.
            holder.nameText.setOnClickListener(new SelectUsernameClickListener(this, position));
            holder.clearButton.setOnClickListener(new DeleteUsernameClickListener(this, position));
            return convertView;
        }

        class ItemHolder {
            TextView nameText;
            ImageView clearButton;
        }
    }
}
