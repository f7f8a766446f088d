package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.belrania.lhzj.R;

/**
 * Six boxes for a verification code. The digits are typed into the transparent EditText et_code
 * laid over the boxes (the screen listens to it), and each box shows one of them.
 */
public class PhoneCode extends RelativeLayout {

    private final EditText editText;
    private final LinearLayout boxes;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_phone_code, this, true);
        boxes = findViewById(R.id.codeBoxes);
        editText = findViewById(R.id.et_code);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /** The characters typed so far, at most six. */
    public String getPhoneCode() {
        return editText.getText().toString();
    }

    public void clearText() {
        editText.setText("");
    }
}
