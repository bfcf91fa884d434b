/*
 * Login-flow fragment that inflates the terms layout and wires its return button. goBack sends the
 * activity to the register screen.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.utils.R;

/**
 * The terms of service, opened from the register screen.
 */
public class ProtocolFragment extends BaseLoginFragment {

    @Override
    protected void goBack() {
        ((OriginalLoginActivity) this.getActivity()).showRegister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        View v = inflater.inflate(R.layout.sevenga_fragment_protocol, null);
        // The return button's listener is given this fragment.
        v.findViewById(R.id.protocol_return_btn).setOnClickListener(new ReturnClickListener(this));
        return v;
    }
}
