/*
 * Adds the common app, language, channel and device fields to every SDK request and wraps the
 * transfer in an optional progress dialog. When the request starts, NetworkUtil.signParams signs
 * and encrypts every collected parameter, and the result replaces them as one entry under dataKey.
 * Subclasses must therefore add all their parameters before that point. onFinish closes the dialog
 * that onStart opened, and the validate helpers reduce VerifyUtil's messages to a boolean.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

/**
 * All request of this SDK should inherit from this class
 *
 */
public class GalvolinRequest extends BaseRequest {
    protected boolean progressDialogEnabled = true;

    /**
     * Name of the one form field that carries the encrypted payload.
     */
    protected String dataKey = "a";

    protected String loadingMessage = GalvolinString.network_loading_loading;

    /**
     * Runs before any subclass constructor body, so a subclass that adds app_id, lang, channel_id
     * or udid again overwrites these entries.
     */
    public GalvolinRequest() {
        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("lang",GalvolinController.getInstance().getAppLanguage());
        addParam("channel_id", GalvolinController.getInstance().getChannelId());
        addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
    }

    /**
     * VerifyUtil returns null when the input passes and a message otherwise. Only null counts as
     * valid, and the same holds for the three helpers below.
     */
    protected boolean validateMobile(String mobile) {
        String errorMessage = VerifyUtil.validateMobile(mobile);
        return errorMessage == null;
    }

    protected boolean validateEmail(String email) {
        String errorMessage = VerifyUtil.validateEmail(email);
        return errorMessage == null;
    }

    protected boolean validateUsername(String username) {
        String errorMessage = VerifyUtil.validateUsername(username);
        return errorMessage == null;
    }

    protected boolean validatePassword(String password) {
        String errorMessage = VerifyUtil.validatePassword(password);
        return errorMessage == null;
    }

    public boolean isShowProgressDialog() {
        return progressDialogEnabled;
    }

    public void enableProgressDialog(boolean enable) {
        this.progressDialogEnabled = enable;
    }

    public String getLoadingString() {
        return loadingMessage;
    }

    public BaseRequest setLoadingString(String loadingString) {
        this.loadingMessage = loadingString;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The flag is read at both start and finish, so changing it in between would leave a
        // dialog open or close one that was never shown.
        if (progressDialogEnabled) {
            GalvolinController.getInstance().showProgressDialog(loadingMessage);
        }
        // all params are sent signed and encrypted under a single key
        String payload = NetworkUtil.signParams(paramMap);
        // Clearing first means only the dataKey entry is sent. Any "testing" flag that signParams
        // added is already inside the payload.
        paramMap.clear();
        paramMap.put(dataKey, payload);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        if (progressDialogEnabled) {
            GalvolinController.getInstance().closeProgressDialog();
        }
    }
}
