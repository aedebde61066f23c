/*
 * Shows the phone verification screen, with a code field and a Next button whose click listener is
 * given this activity.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class PhoneVerActivity extends Activity
{
  private Button nextButton;
  EditText codeInput;

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.a_phone_ver);
    CommonUtils.setTransparentStatusBarWithResColor(this);
    this.nextButton = ((Button)findViewById(R.id.button_next));
    this.codeInput = ((EditText)findViewById(R.id.input_ver_code));
    this.nextButton.setOnClickListener(new PhoneVerNextClickListener(this));
  }
}
