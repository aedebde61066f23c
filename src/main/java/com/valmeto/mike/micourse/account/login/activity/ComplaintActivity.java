/*
 * Collects a complaint about a target whose id and type arrive as intent extras, and posts it to
 * the complaint URL. onCreate builds the form, keeps the detail and contact sections invisible at
 * first, puts a listener on the complaint-type radio group and adds a text submit button to the
 * custom title bar. submitComplaint packs its five arguments into one map. That map becomes both
 * the JSON body and the query string of a single request, which is tagged with the activity so
 * that onDestroy can cancel it while it is still pending.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ComplaintActivity extends Activity
{
  /**
   * These two keys are the intent extra names a caller must use to pass the target's id and type.
   */
  public static String KEY_ID = "id";
  public static String KEY_TARGET_TYPE = "targetType";
  private TextView submitButton;
  private MyTitle titleBar;
  LinearLayout detailLayout;
  LinearLayout contactLayout;
  EditText detailInput;
  EditText contactInput;
  /**
   * Set to -1 in onCreate when the id extra is missing.
   */
  int targetId = 0;
  /**
   * Stays null when the intent carries no type extra.
   */
  String targetType = null;
  private RadioGroup typeGroup;
  int complaintType = 0;

  @Override
  protected void onDestroy()
  {
    RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(this);
    super.onDestroy();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.a_person_complaint);
    CommonUtils.setTransparentStatusBarWithResColor(this);
    this.typeGroup = ((RadioGroup)findViewById(R.id.group_complaint));
    this.detailInput = ((EditText)findViewById(R.id.input_complaint_detail));
    this.contactInput = ((EditText)findViewById(R.id.input_contact));
    this.detailLayout = ((LinearLayout)findViewById(R.id.layout_complaint_detail));
    this.contactLayout = ((LinearLayout)findViewById(R.id.layout_phone));
    // Both sections start as INVISIBLE, so they keep their space in the layout.
    this.detailLayout.setVisibility(View.INVISIBLE);
    this.contactLayout.setVisibility(View.INVISIBLE);
    this.typeGroup.setOnCheckedChangeListener(new ComplaintTypeChangeListener(this));

    LayoutInflater localLayoutInflater = LayoutInflater.from(getApplicationContext());
    // Inflated with a null parent so it can be handed to the title bar through setRightView.
    View localView = localLayoutInflater.inflate(R.layout.title_view_text, null);
    this.titleBar = ((MyTitle)findViewById(R.id.title_person_complaint));
    this.submitButton = ((TextView)localView.findViewById(R.id.button_text));
    this.submitButton.setText("提交");

    this.submitButton.setOnClickListener(new ComplaintSubmitClickListener(this));
    this.titleBar.setRightView(localView);

    // -1 is the default given here, so a missing id extra gives -1.
    this.targetId = getIntent().getIntExtra(KEY_ID, -1);
    this.targetType = getIntent().getStringExtra(KEY_TARGET_TYPE);
  }

  // Logs the id of the newly checked complaint type
  static void logTypeChange(int checkedId)
  {
    Log.i("COMPLAINT", "type: " + checkedId);
  }

  public final void submitComplaint(int paramInt1, String paramString1, String paramString2, int paramInt2, String paramString3)
  {
    RequestQueue localRequestQueue = RequestManager.getInstance(getApplicationContext()).getRequestQueue();
    String str = ApiUrls2.complaintUrl;
    Log.i("COMPLAINT", "URL: " + str);
    HashMap localHashMap = new HashMap();
    // The map holds only strings, so ints become decimal text; for example, id 42 gives "42".
    localHashMap.put("id", "" + paramInt1);
    localHashMap.put("type", paramString1);
    localHashMap.put("content", paramString2);
    localHashMap.put("complaintTypeId", "" + paramInt2);
    localHashMap.put("contact", paramString3);
    JSONObject localJSONObject = new JSONObject(localHashMap);
    // The contact is already in the map, so reusing this parameter for the query string loses
    // nothing.
    paramString3 = buildQueryString(str, localHashMap);
    // The tag lets onDestroy's cancelAll(this) drop the request if the screen closes first.
    localRequestQueue.add(new ComplaintPostRequest(this, str, localJSONObject, new ComplaintResponseListener(this), new SilentErrorListener3(), paramString3)).setTag(this);
  }

  /**
   * Adds every pair to the URL through Uri.Builder, which encodes them, and returns only the
   * query, including any parameters the URL already had. HashMap order is not fixed, so the order
   * of the pairs can vary.
   */
  private static String buildQueryString(String paramString, Map<String, String> paramMap) {
    Uri.Builder localBuilder = Uri.parse(paramString).buildUpon();
    Iterator localIterator = paramMap.entrySet().iterator();
    Object localObject;
    while (localIterator.hasNext()) {
      localObject = (Map.Entry)localIterator.next();
      localBuilder.appendQueryParameter((String)((Map.Entry)localObject).getKey(), (String)((Map.Entry)localObject).getValue());
    }
    localObject = localBuilder.build().getQuery();
    return (String)localObject;
  }
}
