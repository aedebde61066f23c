/*
 * Same create-or-edit form as for paper sets, here backed by a DocCollectionApi built in onCreate.
 * A name extra in the launch intent switches to edit mode, which retitles the bar and fills the
 * inputs. Create mode keeps the layout's own title and sets no description hint. onSaveSuccess
 * returns the id with the current name, description, privacy and list positions, using result code
 * 0, and finishes.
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
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.SwitchButton;

/***
 * 新建资料集界面
 */

public class CreateResourceSetActivity extends FragmentActivity {


    /**
     * Starts at 0 (create), and onCreate sets it to 1 when an existing set is edited; in this
     * class that only switches the toast to the edit message.
     */
    int mode=0;
    String name=null;
    String description=null;
    int id=0;
    boolean isPrivate =false;
    int groupPos;
    int childPos;
    DocCollectionApi resourceSetService;

    private MyTitle titleView;
    EditText nameEdit;
    SwitchButton privateSwitch;
    EditText descEdit;

    //保存成功后把结果返回给上一个界面
    void onSaveSuccess(int setId) {
        Toast.makeText(this, mode==1?"修改成功!":"创建成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // setId is the argument, not the id field, which still holds the launch value (0 when no
        // id extra was sent).
        intent.putExtra("id",setId);
        intent.putExtra("name",name);
        intent.putExtra("description",description);
        intent.putExtra("isPrivate",isPrivate);
        intent.putExtra("groupPos",groupPos);
        intent.putExtra("childPos",childPos);
        // Result code 0 equals Activity.RESULT_CANCELED; the receiving onActivityResult must
        // accept that code to see these extras.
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
        CommonUtils.setTransparentStatusBarWithResColor(CreateResourceSetActivity.this);
        //根据模式，加载基本信息
        Intent intent = getIntent();
        name=intent.getStringExtra("name");
        isPrivate=intent.getBooleanExtra("isPrivate",false);
        description=intent.getStringExtra("description");
        groupPos=intent.getIntExtra("groupPos",0);
        childPos=intent.getIntExtra("childPos",0);
        // id defaults to 0 when absent; the mode is decided by the name extra, not by id.
        id=intent.getIntExtra("id",0);

        resourceSetService= DocCollectionApiImpl.create(this);

        titleView = (MyTitle)findViewById(R.id.title_view);
        nameEdit = (EditText)findViewById(R.id.name_edit);
        privateSwitch = (SwitchButton)findViewById(R.id.privateSwitch);
        descEdit = (EditText)findViewById(R.id.desc_edit);


        if(name!=null){
            //编辑模式
            mode=1;
            titleView.setTitle("修改资料集信息");
            nameEdit.setText(name);
            // The switch gets the opposite of isPrivate, so a non-private set turns the switch
            // state to true.
            privateSwitch.setState(!isPrivate);
            descEdit.setText(description);
        }else {
            //新建模式
            mode=0;

        }
        TextView leftView=new TextView(this);
        leftView.setText("取消");
        leftView.setTextSize(16);
        leftView.setPadding(15,0,0,5);
        leftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftView.setOnClickListener(new CreateResourceSetCancelClickListener(this));

        TextView rightView=new TextView(this);
        rightView.setText("确定");
        rightView.setTextSize(16);
        rightView.setPadding(0,0,15,5);
        rightView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightView.setOnClickListener(new CreateResourceSetSubmitClickListener(this));

        titleView.setLeftView(leftView);
        titleView.setRightView(rightView);

    }
}
