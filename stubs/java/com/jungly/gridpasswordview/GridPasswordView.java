// Stand-in for GridPasswordView: a masked 6-character password entry.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class GridPasswordView extends EditText {
    private static final int LENGTH = 6;
    private OnPasswordChangedListener mListener;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * Unlike GridPasswordView, which draws one box per character and takes its length from XML,
     * this stub is a single EditText fixed at 6 characters.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        setPasswordType(PasswordType.NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void setPasswordType(PasswordType type) {
        setInputType(type == PasswordType.NUMBER
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /** Reports every change, and the whole entry once all 6 characters are in. */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener != null) {
            mListener.onTextChanged(text.toString());
            if (text.length() == LENGTH) {
                mListener.onInputFinish(text.toString());
            }
        }
    }
}
