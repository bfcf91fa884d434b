/*
 * Connects the network bind-email request to the bind-email screen. It passes the credentials and
 * email on to the base request, then turns the failure and success callbacks into either a toast
 * or a return to the previous screen.
 */
package com.galvolin.ui.user;

class BindEmailRequest extends com.galvolin.network.BindEmailRequest {
    final BindEmailClickListener outer;

    BindEmailRequest(BindEmailClickListener outer, String user_id, String username, String password,
                     String login_token, String email) {
        super(user_id, username, password, login_token, email);
        this.outer = outer;
    }

    @Override
    protected void onBindEmailFailed(int error_code, String error_msg) {
        outer.fragment.showToast(error_msg);
    }

    @Override
    protected void onBindEmailSuccess(String email) {
        // update bound email
        outer.fragment.arguments.putString("email", email);
        outer.fragment.navigateBack();
    }

}
