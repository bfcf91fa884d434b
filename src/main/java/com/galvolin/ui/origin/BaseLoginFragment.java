package com.galvolin.ui.origin;

import android.support.v4.app.Fragment;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.utils.VerifyUtil;

/**
 * Shared base for login flow screens: field validation that toasts errors, and closing the
 * activity.
 */
public abstract class BaseLoginFragment extends Fragment {

    /**
     * notifyCancel true dispatches the user-cancel UserLoginEvent before the progress dialog
     * closes and the activity finishes.
     */
    protected void finishLogin(boolean notifyCancel) {
        if (notifyCancel) {
            GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLoginEvent(1,
                    null));
        }
        // The progress dialog is closed on every path, so no spinner outlives the activity.
        GalvolinController.getInstance().closeProgressDialog();
        this.getActivity().finish();
    }

    protected void goBack() {
    }

    /**
     * These validators return true when VerifyUtil reports no error; otherwise they toast the
     * error and shake the screen, which keeps its form.
     */
    protected boolean validateCode(String code) {
        boolean valid = true;
        String error = VerifyUtil.validateCode(code);
        if (error != null) {
            this.showErrorAndShake(error);
            valid = false;
        }
        return valid;
    }

    protected boolean validateEmail(String email) {
        boolean valid = true;
        String error = VerifyUtil.validateEmail(email);
        if (error != null) {
            this.showErrorAndShake(error);
            valid = false;
        }
        return valid;
    }

    /**
     * Unlike its siblings this one starts false and only sets true on success; the result is the
     * same.
     */
    protected boolean validateConfirmPassword(String password, String confirmPassword) {
        boolean valid = false;
        String error = VerifyUtil.validateConfirmPassword(password, confirmPassword);
        if (error != null) {
            this.showErrorAndShake(error);
        } else {
            valid = true;
        }
        return valid;
    }

    protected boolean validatePassword(String password) {
        boolean valid = true;
        String error = VerifyUtil.validatePassword(password);
        if (error != null) {
            this.showErrorAndShake(error);
            valid = false;
        }
        return valid;
    }

    protected boolean validateMobile(String mobile) {
        boolean valid = true;
        String error = VerifyUtil.validateMobile(mobile);
        if (error != null) {
            this.showErrorAndShake(error);
            valid = false;
        }
        return valid;
    }

    protected boolean validateUsername(String username) {
        boolean valid = true;
        String error = VerifyUtil.validateUsername(username);
        if (error != null) {
            this.showErrorAndShake(error);
            valid = false;
        }
        return valid;
    }

    /**
     * Shakes the screen (scheduleShake). Casts to OriginalLoginActivity; attaching this
     * fragment to another activity throws ClassCastException.
     */
    protected void shakeScreen() {
        ((OriginalLoginActivity) this.getActivity()).scheduleShake();
    }

    /**
     * Every error path, field validation included, toasts and shakes the screen it is on.
     */
    protected void showErrorAndShake(String message) {
        GalvolinController.getInstance().showToast(message);
        this.shakeScreen();
    }
}
