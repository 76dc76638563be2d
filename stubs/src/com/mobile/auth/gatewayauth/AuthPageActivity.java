/*
 * Stand-in for the number-auth SDK's authorization page: the phone's number, masked, an agreement box that must be
 * ticked (as the app's AuthUIConfig sets it), the one-key login button and the "other ways" link. Back cancels.
 * Built in code; it answers through PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AuthPageActivity extends Activity {

    private PhoneNumberAuthHelper helper;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        String number = helper == null ? null : helper.number();
        if (number == null) {
            finish();
            return;
        }
        helper.page = this;
        AuthUIConfig config = helper.config;
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * dp);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 4, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView masked = new TextView(this);
        masked.setId(android.R.id.text1);
        masked.setText(number.length() >= 11 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number);
        masked.setTextSize(24);
        masked.setTextColor(Color.BLACK);
        root.addView(masked);

        CheckBox agree = new CheckBox(this);
        agree.setId(android.R.id.checkbox);
        agree.setChecked(config != null && config.privacyState);
        agree.setText(config == null ? "" : config.privacyOne + " " + config.privacyTwo);
        agree.setTextColor(Color.DKGRAY);
        root.addView(agree);

        Button login = new Button(this);
        login.setId(android.R.id.button1);
        // The button text is fixed in this stub, while the SDK's own page takes its login button
        // text from AuthUIConfig.
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                Toast.makeText(this, "请先阅读并勾选协议", Toast.LENGTH_SHORT).show();
                return;
            }
            answer(PhoneNumberAuthHelper.CODE_TOKEN_OK);
        });
        root.addView(login, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        TextView other = new TextView(this);
        other.setId(android.R.id.button2);
        other.setText(config == null ? "" : config.switchText);
        other.setTextColor(Color.DKGRAY);
        other.setPadding(0, pad, 0, pad);
        other.setOnClickListener(v -> answer(PhoneNumberAuthHelper.CODE_SWITCH));
        root.addView(other);

        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(PhoneNumberAuthHelper.CODE_USER_CANCEL);
        finish();
    }

    private void answer(String code) {
        if (answered) {
            return;
        }
        answered = true;
        helper.answer(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null && helper.page == this) {
            helper.page = null;
        }
    }
}
