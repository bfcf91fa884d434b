/*
 * Ties the network unbind-email call to UnbindEmailFragment. Errors appear as toasts, and success
 * clears the email in the fragment's arguments and returns to the user center.
 */
package com.galvolin.ui.user;

class UnbindEmailRequest extends
		com.galvolin.network.UnbindEmailRequest {
	final UnbindEmailClickListener listener;

	UnbindEmailRequest(UnbindEmailClickListener listener, String userId,
			String username, String password, String loginToken, String email) {
		super(userId, username, password, loginToken, email);
		this.listener = listener;
	}

	@Override
	protected void onError(int errorCode, String errorMessage) {
		listener.fragment.showToast(errorMessage);
	}

	@Override
	protected void onSuccess(String message) {
		// The same Bundle object is then passed to showUserCenter, so the emptied email is what
		// the next screen receives.
		listener.fragment.arguments.putString("email", "");
		((OriginalUserCenterActivity) listener.fragment.getActivity()).showUserCenter(listener.fragment.arguments);
	}
}
