/*
 * Builds the security-question screen: the current question, two answer fields and a new question
 * the user picks from a popup list. The choices come from the "questions" bundle inside the
 * arguments, keyed by question id, and onCreateView preselects the entry under "1". A tap on a
 * popup row goes through SecurityQuestionHandler, which sets newQuestionText and closes the popup;
 * on submit, the submit listener maps both displayed texts back to ids. The listeners and the
 * handler use this fragment's package-private fields, so they rely on onCreateView having run.
 */
package com.galvolin.ui.user;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

import java.util.ArrayList;
import java.util.Set;

public class SecurityQuestionFragment extends ValidationFragment {
    Bundle arguments;
    /**
     * Map from question id to question text. It fills the popup and is used on submit to turn the
     * displayed texts back into ids.
     */
    Bundle questions;
    ClearableEditField oldAnswerInput;
    ClearableEditField newAnswerInput;
    TextView oldQuestionText;
    TextView newQuestionText;
    FrameLayout newQuestionBox;
    FrameLayout newQuestionContainer;
    private PopupWindow popupWindow = null;
    private QuestionAdapter adapter = null;
    private ListView listView = null;
    private RelativeLayout anchorLayout;
    /**
     * Takes message 0 to clear both answers and message 1 to apply a picked question. The adapter
     * posts to it instead of changing views itself.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SecurityQuestionHandler(this);
    /**
     * Computed by QuestionDropdownClickListener just before showQuestionOptions, which uses it as
     * the popup width.
     */
    int popupWidth;
    View rootView;

    /**
     * Rebuilds the list from the bundle's values on every call. Bundle key order is not specified,
     * so the rows need not follow id order. Each call also replaces popupWindow, so dismissPopup
     * and showPopup act on the newest popup.
     */
    @SuppressWarnings("deprecation")
    final void showQuestionOptions(Bundle questions) {
        // Create popup window
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.sevenga_valid_question_option, null);
        listView = (ListView) contentView.findViewById(R.id.list);
        Set<String> keys = questions.keySet();
        ArrayList<String> items = new ArrayList<String>();
        for (String key : keys) {
            items.add(questions.getString(key));
        }

        adapter = new QuestionAdapter(items, getActivity(), handler);
        listView.setAdapter(adapter);
        // The last argument makes the popup focusable, so it receives key events and the back key
        // can close it.
        popupWindow = new PopupWindow(contentView, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The following two lines will make the popup window disappeared
        // (touch outside) or the back key clicked
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Any dismissal runs QuestionPopupDismissListener, which resets the arrow icon.
        popupWindow.setOnDismissListener(new QuestionPopupDismissListener(this));
    }

    @Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showSafeSite(arguments);
    }

    /**
     * Needs showQuestionOptions to have created the popup; the handler calls this after a row is
     * chosen.
     */
    public void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * Drops the popup below anchorLayout, which onCreateView sets.
     */
    public void showPopup() {
        popupWindow.showAsDropDown(anchorLayout);
    }

    /**
     * Adapter over the question texts. Each row's click is sent as a message to the fragment's
     * handler rather than handled in place.
     */
    class QuestionAdapter extends BaseAdapter {
        private Context context = null;
        Handler handler;
        ArrayList<String> items = new ArrayList<String>();

        public QuestionAdapter(ArrayList<String> items, Context context,
                               Handler handler) {
            this.items = items;
            this.context = context;
            this.handler = handler;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; the items have no stable ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder holder;
            // A recycled row keeps its TextView in the view tag, which saves a findViewById on
            // each bind.
            if (convertView == null) {
                holder = new QuestionViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.sevenga_valid_questions, null);
                holder.questionText = (TextView) convertView
                        .findViewById(R.id.user_valid_question_text);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }
            // A new listener is set on every bind because a recycled row may now show a different
            // position.
            holder.questionText
                    .setOnClickListener(new QuestionItemClickListener(this, position));
            holder.questionText.setText(items.get(position));
            return convertView;
        }

        class QuestionViewHolder {
            TextView questionText;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        arguments = getArguments();
        questions = arguments.getBundle("questions");
        String oldQuestion = arguments.getString("question");
        rootView = inflater.inflate(
                R.layout.sevenga_safe_pay_ask_modify, null);
        oldQuestionText = (TextView) rootView
                .findViewById(R.id.tivic_user_safe_ask_oldask_text);
        // An empty question keeps the layout's default text. A null question fails this equals()
        // check and is passed to setText.
        if (!"".equals(oldQuestion)) {
            oldQuestionText.setText(oldQuestion);
        }
        oldAnswerInput = new ClearableEditField(
                (EditText) rootView
                        .findViewById(R.id.tivic_user_safe_ask_oldanswer_edittext),
                (ImageView) rootView
                        .findViewById(R.id.tivic_user_safe_ask_oldanswer_clear),
                (ImageView) rootView
                        .findViewById(R.id.tivic_user_safe_ask_oldanswer_alert));
        // Both answers start empty each time the view is created.
        oldAnswerInput.setText("");
        newQuestionText = (TextView) rootView
                .findViewById(R.id.tivic_user_safe_ask_newask_edittext);
        newQuestionBox = (FrameLayout) rootView
                .findViewById(R.id.tivic_user_safe_ask_newask_edittext_bj);
        newQuestionContainer = (FrameLayout) rootView
                .findViewById(R.id.tivic_user_safe_ask_newask_pop_bj);
        newAnswerInput = new ClearableEditField(
                (EditText) rootView
                        .findViewById(R.id.tivic_user_safe_ask_newanswer_edittext),
                (ImageView) rootView
                        .findViewById(R.id.tivic_user_safe_ask_newanswer_clear),
                (ImageView) rootView
                        .findViewById(R.id.tivic_user_safe_ask_newanswer_alert));
        newAnswerInput.setText("");
        // The new question defaults to the entry under key "1" and is trimmed for display.
        String newQuestion = questions.getString("1");
        newQuestionText.setText(newQuestion.trim());
        anchorLayout = (RelativeLayout) rootView
                .findViewById(R.id.tivic_user_safe_ask_newask_bg);

        // The username is used when non-empty, otherwise the mobile number.
        if (!arguments.getString("username").isEmpty()) {
            ((TextView) rootView.findViewById(R.id.user_pay_ask_name_text))
                    .setText(arguments.getString("username"));
        } else {
            ((TextView) rootView.findViewById(R.id.user_pay_ask_name_text))
                    .setText(arguments.getString("mobile"));
        }
        ;

        // The container, not the text view, opens the dropdown.
        newQuestionContainer.setOnClickListener(new QuestionDropdownClickListener(this));

        rootView.findViewById(R.id.tivic_user_safe_ask_back_btn)
                .setOnClickListener(new SecurityBackClickListener(this));
        rootView.findViewById(R.id.sevenga_question_modify_immediately)
                .setOnClickListener(new SecurityQuestionSubmitListener(this));
        return rootView;
    }

}
