/*
 * Base class for the user-center fragments, giving them a navigateBack hook and a set of validate
 * methods. Each validate method asks VerifyUtil for an error message: null means valid, and any
 * other result is shown as a toast and returns false. ChangePasswordSubmitListener chains these
 * methods and stops at the first false, so the user sees one toast per attempt.
 */
package com.galvolin.ui.user;

import android.support.v4.app.Fragment;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.VerifyUtil;

public abstract class ValidationFragment extends Fragment {
    /**
     * Does nothing by default; subclasses override it to choose their own previous screen.
     */
    protected void navigateBack() {

    }

    // will show error message if not valid
    protected boolean validateUsername(String username) {
        String errorMessage = VerifyUtil.validateUsername(username);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }
        return true;
    }

    // will show error message if not valid
    protected boolean validateMobile(String mobile) {
        String errorMessage = VerifyUtil.validateMobile(mobile);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }
        return true;
    }

    // will show error message if not valid
    protected boolean validatePassword(String password) {
        String errorMessage = VerifyUtil.validatePassword(password);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }

        return true;
    }

    /**
     * Same contract as the other validate methods: null from VerifyUtil means the code is valid.
     */
    protected boolean validateCode(String code) {
        String errorMessage = VerifyUtil.validateCode(code);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }

        return true;
    }


    // will show error message if not valid
    protected boolean validateEmail(String email) {
        String errorMessage = VerifyUtil.validateEmail(email);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * The comparison itself is done by VerifyUtil.validateConfirmPassword; any non-null message
     * counts as a failure.
     */
    protected boolean validatePasswordMatch(String password,
                                            String confirmPassword) {
        String errorMessage = VerifyUtil.validateConfirmPassword(password,
                confirmPassword);
        if (errorMessage != null) {
            showToast(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Toasts go through the shared controller instance, not through this fragment's own context.
     */
    protected void showToast(String text) {
        GalvolinController.getInstance().showToast(text);
    }
}
