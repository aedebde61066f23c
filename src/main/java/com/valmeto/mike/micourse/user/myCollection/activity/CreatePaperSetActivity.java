/*
 * Shows the form that creates a paper set or edits an existing one, and picks the mode by whether
 * the launching intent carries a name. onCreate copies the intent extras into fields and builds
 * the paper collection API. In edit mode it fills the name, description and private switch, then
 * puts a cancel view and a confirm view in the title bar, each listener built with this activity.
 * When a save succeeds, onSaveSuccess sends the set id and the current field values back to the
 * caller and closes the screen.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.SwitchButton;

/***
 * 新建文集Activity
 */

public class CreatePaperSetActivity extends FragmentActivity {

    /**
     * 1 means edit and 0 means create; in this class it only picks the text of the success toast.
     */
    int mode;
    String name=null;
    String description=null;
    int id=0;
    boolean isPrivate =false;
    int groupPos;
    int childPos;
    PaperCollectionApi paperSetService;

    private MyTitle titleView;
    EditText nameEdit;
    SwitchButton privateSwitch;
    EditText descEdit;

    //保存成功后把结果返回给上一个界面
    void onSaveSuccess(int setId) {
        Toast.makeText(this, mode==1?"修改成功!":"创建成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("id",setId);
        // name, description and isPrivate are sent as they are in the fields when this runs, so
        // they carry anything written to them after onCreate.
        intent.putExtra("name",name);
        intent.putExtra("description",description);
        intent.putExtra("isPrivate",isPrivate);
        // groupPos and childPos go back exactly as they arrived in the launch intent, 0 if they
        // were absent.
        intent.putExtra("groupPos",groupPos);
        intent.putExtra("childPos",childPos);
        // Result code 0 is the value of Activity.RESULT_CANCELED, so the receiving
        // onActivityResult has to accept that code to read these extras.
        setResult(0,intent);
        finish();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_create_collection);
        CommonUtils.setTransparentStatusBarWithResColor(CreatePaperSetActivity.this);
        //根据模式，加载基本信息
        Intent intent = getIntent();
        name=intent.getStringExtra("name");
        id=intent.getIntExtra("id",0);
        description=intent.getStringExtra("description");
        isPrivate=intent.getBooleanExtra("isPrivate",false);
        groupPos=intent.getIntExtra("groupPos",0);
        childPos=intent.getIntExtra("childPos",0);
        paperSetService = PaperCollectionApiImpl.create(this);
        titleView = (MyTitle)findViewById(R.id.title_view);
        nameEdit = (EditText)findViewById(R.id.name_edit);
        privateSwitch = (SwitchButton)findViewById(R.id.privateSwitch);
        descEdit = (EditText)findViewById(R.id.desc_edit);
        descEdit.setHint("对于该文集的描述或者为部分内容的节选，建议填写");
        // Any non-null name extra selects edit mode, even when no id extra was sent; id then stays
        // 0.
        if(name!=null){
            //编辑模式
            titleView.setTitle("修改文集信息");
            nameEdit.setText(name);
            descEdit.setText(description);
            // The switch gets the inverse of isPrivate: a private set (true) puts the switch in
            // the false state.
            privateSwitch.setState(!isPrivate);
            mode=1;
        }else {
            //新建模式
            mode=0;
            titleView.setTitle("新建文集");
        }
        TextView leftView=new TextView(this);
        leftView.setText("取消");
        leftView.setTextSize(16);
        // Padding is in pixels, 15 on the outer side and 5 at the bottom; the confirm view mirrors
        // this on the right.
        leftView.setPadding(15,0,0,5);
        leftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftView.setOnClickListener(new FinishClickListener(this));

        TextView rightView=new TextView(this);
        rightView.setText("确定");
        rightView.setTextSize(16);
        rightView.setPadding(0,0,15,5);
        rightView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightView.setOnClickListener(new CreatePaperSetSubmitListener(this));

        titleView.setLeftView(leftView);
        titleView.setRightView(rightView);

    }

}
