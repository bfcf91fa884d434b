/*
 * Sends the plain unbind-phone call for UnbindTelFragment and reacts to its result.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.UnbindMobileRequest;
import com.galvolin.utils.GalvolinString;

class UnbindTelRequest extends UnbindMobileRequest {
	final UnbindTelClickListener listener;

	UnbindTelRequest(UnbindTelClickListener listener, String userId, String loginToken) {
		super(userId, loginToken);
		this.listener = listener;
	}

	@Override
	protected void onError(int errorCode, String errorMessage) {
		// Error code -170 shows no toast. Instead it opens the unbind-and-set-name screen with the
		// same arguments, where a password and a new name are entered.
		if (errorCode == -170) {
			((OriginalUserCenterActivity) listener.fragment.getActivity()).showUnbindMobileSetName(listener.fragment.arguments);
		} else {
			listener.fragment.showToast(errorMessage);
		}
	}

	@Override
	protected void onSuccess() {
		// The bundle's mobile is emptied, but the fragment's mobile field keeps the old number,
		// and that old number is what the controller is told.
		listener.fragment.arguments.putString("mobile", "");
		listener.fragment.showToast(GalvolinString.moblie_unbind_success);
		GalvolinController.getInstance().notifyUnbindMobileSuccess(listener.fragment.mobile);
		((OriginalUserCenterActivity) listener.fragment.getActivity()).showUserCenter(listener.fragment.arguments);
	}
}
