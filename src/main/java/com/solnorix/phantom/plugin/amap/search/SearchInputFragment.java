/*
 * Shows a search bar that acts as a button rather than a text field. create stores the initial
 * text in the arguments, and onCreateView inflates the layout into mParent and looks up the views.
 * onActivityCreated then fills in the text and wires the click listeners, so it depends on
 * onCreateView having run first. Taps on the back icon, the bar or the text are forwarded to the
 * Callback2 set through setCallback.
 */
package com.solnorix.phantom.plugin.amap.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;

public class SearchInputFragment extends BaseTrackFragment implements View.OnClickListener {

    private static final String KEY_CONTENT = "CONTENT";

    private RelativeLayout mRlParent;
    private ImageView mIvBack;
    private EditText mEtContent;
    private ImageView mIvClose;

    private Callback2 mCallback;

    public interface Callback2 {
        void onBackClick();

        void onInputClick();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppMethodBeat.i(518161);
        super.onActivityCreated(savedInstanceState);
        mIvClose.setVisibility(View.GONE);
        // Making the text non-focusable keeps the keyboard from opening, so a tap reaches onClick
        // and is reported as an input click.
        mEtContent.setFocusable(false);
        // Arguments are read without a null check, so instances are expected to come from create.
        String content = getArguments().getString(KEY_CONTENT);
        mEtContent.setText(content);
        mRlParent.setOnClickListener(this);
        mEtContent.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        AppMethodBeat.o(518161);
    }

    public void back() {
    }

    public void setVisible(boolean visible) {
        AppMethodBeat.i(518162);
        // Before onCreateView has assigned mParent the call does nothing.
        if (mParent != null) {
            mParent.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(518162);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(518160);
        mParent = inflater.inflate(R.layout.fragment_search_input, container, false);
        mRlParent = (RelativeLayout) findView(R.id.rl_search_input_parent);
        mIvBack = (ImageView) findView(R.id.iv_search_back);
        mEtContent = (EditText) findView(R.id.et_search_input);
        mIvClose = (ImageView) findView(R.id.iv_search_close);
        View parent = mParent;
        AppMethodBeat.o(518160);
        return parent;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(518158);
        // Clicks arriving before setCallback are ignored; the back icon maps to onBackClick, and
        // the bar and the text both map to onInputClick.
        if (mCallback == null) {
            AppMethodBeat.o(518158);
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            mCallback.onBackClick();

        } else if (id == R.id.rl_search_input_parent || id == R.id.et_search_input) {
            mCallback.onInputClick();
        }
        AppMethodBeat.o(518158);
    }

    public void setCallback(Callback2 callback) {
        mCallback = callback;
    }

    public static SearchInputFragment create(String content) {
        AppMethodBeat.i(518159);
        SearchInputFragment fragment = new SearchInputFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        AppMethodBeat.o(518159);
        return fragment;
    }
}
