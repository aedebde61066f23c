/*
 * Profile editing screen. It shows the profile first from a serialized cache file and then from a
 * fresh server fetch, and lets the user change fields through pickers, a date dialog and a photo
 * chooser. The listener classes in this package read and write its package-private fields
 * directly, so the inputs, selections, avatarUrl, photoPath and the saved flag are shared state. A
 * chosen photo is decoded for the preview, read whole into memory and uploaded, and the returned
 * URL goes into the next profile update.
 */
package com.valmeto.mike.micourse.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.DefaultConcerActivity;
import com.valmeto.mike.micourse.school.request.CategoryRequester;
import com.valmeto.mike.micourse.school.request.SchoolRequester;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;
import com.valmeto.mike.micourse.user.adapter.SearchAdapter;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.widget.CircleImageView;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class UserEditActivity extends Activity implements Response.Listener, Response.ErrorListener {
    private MyTitle titleBar;
    private CircleImageView avatarView;
	EditText nicknameInput,genderInput,degreeInput,schoolInput,majorInput,birthdayInput,
	        signatureInput,hobbyInput;
	private TextView saveButton;
    String nickname, birthday, signature, hobby;
	/**
	 * Option lists behind the search dialogs: SchoolListListener fills schoolOptions
	 * asynchronously, while onCreate fills genderOptions and degreeOptions with fixed entries.
	 */
	ArrayList<SearchEntry> schoolOptions = new ArrayList<SearchEntry>(),
			yearOptions = new ArrayList<SearchEntry>(),
			degreeOptions = new ArrayList<SearchEntry>(),
			genderOptions = new ArrayList<SearchEntry>();
	String avatarUrl;
	/**
	 * SaveClickListener and AvatarUploadListener read these selections and send each one only when
	 * it is non-null; loadMajors also uses selectedSchool first.
	 */
	SearchEntry selectedSchool;
	SearchEntry selectedMajor;
	SearchEntry selectedDegree;
	SearchEntry selectedGender;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	/** 用来标志请求的照片地址 */
	String photoPath;

	/**
	 * User id taken from the KEY_UID extra (0 when absent) and passed on to DefaultConcerActivity
	 * after a save.
	 */
	int sourceId;
    /**
     * Null until the cache or the server supplies it; bindViews fills the fields only when it is
     * set.
     */
    UserDetail userDetail;
	DownloadManager fileCache;
	
	int pickerMode = 1;
	LinearLayout cameraOption, albumOption;
	
	/**
	 * SaveSuccessListener sets it after a successful update. AvatarUploadListener clears it, and
	 * resends the profile first when an upload finishes after a save.
	 */
	boolean saved = false;
	
	UserEditHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_user_edit);
		// 沉浸式状态栏
		CommonUtils.setTransparentStatusBarWithResColor(this);
		// Must be set before loadUserDetail, which looks up the cache file through it.
		fileCache = DownloadManager.getInstance(getApplicationContext());
		Intent intent = getIntent();
		if (intent.getExtras() == null) {
			loadUserDetail();
		}
		// Reads the cached profile, if there is one, and starts the server fetch whose reply
		// arrives in onResponse.
		loadUserDetail();
		sourceId = intent.getIntExtra(DefaultConcerActivity.KEY_UID,0);
		// New lists are made before the category request, so SchoolListListener appends into the
		// same list this activity keeps using.
		schoolOptions = new ArrayList<SearchEntry>();
		yearOptions = new ArrayList<SearchEntry>();
		dialogBuilder = new AlertDialog.Builder(this);
		handler = new UserEditHandler(this, getMainLooper());		
		CategoryRequester.create(getApplicationContext()).loadCategories(
				new SchoolListListener(this), 
				new NetworkErrorListener(this));
		// Runs after loadUserDetail so a cached profile already fills the fields; onResponse runs
		// it again with the server copy.
		bindViews();
		genderOptions.add(new SearchEntry(0, "男生"));
		genderOptions.add(new SearchEntry(1, "女生"));
		degreeOptions.add(new SearchEntry(0, "本科生"));
		degreeOptions.add(new SearchEntry(1, "研究生"));
		degreeOptions.add(new SearchEntry(2, "博士生"));
		degreeOptions.add(new SearchEntry(3, "其他"));

		int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23 no runtime request is made, because the permission granted at install
        // applies.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
	        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
	            //如果 API level 是大于等于 23(Android 6.0) 时
	            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
	                // Shown when the system asks for an explanation first; both this path and the
	                // direct request below use request code 2.
	                new android.support.v7.app.AlertDialog.Builder(this)
	                        .setTitle("权限申请")
	                        .setMessage("米盒需要访问你的相机来获得你的个性头像")
	                        .setPositiveButton("授权",new PermissionRequestListener(this))
	                        .setNegativeButton("残忍拒绝", new CancelClickListener())
	                        .show();
	            } else {
	                //请求权限
	                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},2);
	            }
	        }
        }
	}


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 2 covers both camera requests: the one in onCreate and the one in
        // PermissionRequestListener.
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // permission denied: leave the screen
                finish();
            }

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
	    // Only an HTTP 401 produces a message; other failures, and errors without a network
	    // response, show nothing.
	    if(error.networkResponse != null && error.networkResponse.statusCode == 401) {
            showToast("需要登录");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The reply is expected to be a UserDetail; a null reply leaves the current profile and
        // the cache untouched.
        com.valmeto.mike.micourse.user.UserDetail userDetail = (com.valmeto.mike.micourse.user.UserDetail)response;
        if(userDetail!=null){
            this.userDetail = userDetail;
            bindViews();
            // Writing the fetched profile to "user_detail" lets the next launch show it before the
            // network reply arrives; a write failure is only logged.
            try {
                File cache  = fileCache.findCacheFile("user_detail");
                ObjectOutputStream out =
                        new ObjectOutputStream(new FileOutputStream(cache));
                out.writeObject(userDetail);
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void showToast(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    private void loadUserDetail() {
        File cache  = fileCache.findCacheFile("user_detail");
        // If there is no cached file, ensureCacheFile is called for the same name that onResponse
        // later writes to.
        if(cache!=null) {
            try {
                // A cache that cannot be read is only logged, and userDetail keeps its earlier
                // value.
                ObjectInputStream in =
                        new ObjectInputStream(new FileInputStream(cache));
                UserDetail userDetail = (UserDetail) in.readObject();
                in.close();
                this.userDetail = userDetail;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            fileCache.ensureCacheFile("user_detail");
        }
        // The fetch runs whether or not the cache was read, so the server copy replaces the cached
        // one when it arrives.
        UserApiImpl.create(getApplicationContext()).fetchCurrentUser(this, this);
    }

    /**
     * Picks a school id for the major request in this order: the selected entry, else the
     * schoolOptions entry whose trimmed name equals userDetail.school, else 0. Example: a
     * userDetail.school of " X " matches an option named "X" and sends that id. If the school list
     * has not loaded yet, no entry matches and 0 is sent.
     */
    public final void loadMajors(){
    	SearchEntry school = selectedSchool;
    	int schoolId;
    	if(school!=null){
    		schoolId = school.id;
    	}else{
    		if(userDetail!=null){
    			String schoolName = userDetail.school;
    			schoolId=0;
    			for(SearchEntry entry:schoolOptions){
        			if(entry.name.trim().equals(schoolName.trim())){
        				schoolId = entry.id;
        				break;
        			}
        		}
    		}else{
    			schoolId = 0;
    		}    		
    		
    	}
    	SchoolRequester.create(this).loadSchools(schoolId, new CollegeEditListListener(this), new CollegeErrorIgnoreListener());
    }

    /**
     * Builds a list dialog over the given entries and sets the adapter as the query listener, so
     * changes to the search text go to the adapter. When searchable is false the search box is
     * hidden. The created dialog is kept in the dialog field.
     */
    Dialog showSearchDialog(ArrayList<SearchEntry> entries, String hint, boolean searchable) {
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(2130968672, null);
        dialogBuilder.setView(dialogView);
        SearchView searchView = (SearchView) dialogView.findViewById(2131624309);
        // the query text view is only reachable through its framework id
        ((TextView) searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null)))
                .setTextColor(getResources().getColor(2131558459));
        ListView listView = (ListView) dialogView.findViewById(2131624310);
        SearchAdapter adapter = new SearchAdapter(entries,
                getApplicationContext(), handler);
        listView.setAdapter(adapter);
        searchView.setOnQueryTextListener(adapter);
        searchView.setQueryHint(hint);
        if (!searchable) {
            searchView.setVisibility(View.GONE);
        }
        dialog = dialogBuilder.create();
        dialog.show();
        return null;
    }

    /**
     * Shows a dialog with camera and album options at the bottom of the screen. The dialog is
     * passed to CameraClickListener and GalleryClickListener so each can dismiss it after
     * launching its app.
     */
    Dialog showPhotoPickerDialog() {
        AlertDialog pickerDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView because showing an AlertDialog installs its
        // standard layout, which would otherwise replace the custom view.
        pickerDialog.show();
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(2130968669, null);
        pickerDialog.setContentView(dialogView);
        // full-width dialog docked at the bottom of the screen
        Window window = pickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131362101);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(getResources().getColor(2131558484));
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = display.getWidth();
        window.setAttributes(attributes);
        cameraOption = (LinearLayout) dialogView.findViewById(2131624300);
        albumOption = (LinearLayout) dialogView.findViewById(2131624301);
        cameraOption.setOnClickListener(new CameraClickListener(this, pickerDialog));
        albumOption.setOnClickListener(new GalleryClickListener(this, pickerDialog));
        return null;
    }
    

	/**
	 * Finds every view and attaches all click listeners. It runs twice, so each run inflates a new
	 * save view for the title bar and replaces the listeners. The fields are filled from
	 * userDetail only when it is set.
	 */
	private void bindViews() {
		avatarView = (CircleImageView) findViewById(R.id.avatar_view);
		nicknameInput = (EditText) findViewById(R.id.user_nickname);
		titleBar = (MyTitle) findViewById(R.id.user_edit_title);
		View rightView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.edit_right_view_template, null);
		saveButton = (TextView) rightView.findViewById(R.id.user_save);
		titleBar.getLeftView().setVisibility(View.GONE);
		titleBar.setRightView(rightView);
		schoolInput = (EditText) findViewById(R.id.user_school);
        majorInput = (EditText) findViewById(R.id.user_major);
        degreeInput = (EditText) findViewById(R.id.user_degree);
        genderInput = (EditText) findViewById(R.id.user_gender);
        birthdayInput = (EditText) findViewById(R.id.user_birthday);
        hobbyInput = (EditText) findViewById(R.id.user_hobby);
        signatureInput = (EditText) findViewById(R.id.user_signature);
		if(userDetail!=null){
		    nicknameInput.setText(userDetail.nickname);
		    schoolInput.setText(userDetail.school);
		    majorInput.setText(userDetail.major);
		    degreeInput.setText(userDetail.degreeName());
            genderInput.setText(userDetail.genderName());
            hobbyInput.setText(userDetail.hobby);
            signatureInput.setText(userDetail.signature);
            birthdayInput.setText(userDetail.birthday);
            ImageHelper.create().load(getApplicationContext(), avatarView,
                    userDetail.avatarUrl,R.mipmap.default_avatar,R.mipmap.default_avatar);
		}

		
        avatarView.setOnClickListener(new EditAvatarClickListener(this));
        schoolInput.setOnClickListener(new EditSchoolPickClickListener(this));
        majorInput.setOnClickListener(new EditMajorPickClickListener(this));
        genderInput.setOnClickListener(new EditGenderPickClickListener(this));
        degreeInput.setOnClickListener(new EditDegreePickClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));

        //禁止键盘弹出
        birthdayInput.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        // The field is not focusable, so a tap goes to the click listener and opens the date
        // picker instead of editing text.
        birthdayInput.setFocusable(false);

        // Each bindViews run creates a new Calendar set to the current date, so the picker starts
        // at today, not at the stored birthday, until a date is picked.
        final Calendar myCalendar = Calendar.getInstance();
        birthdayInput.setOnClickListener(new BirthdayClickListener(this,myCalendar));
	}
	
    /**
     * Handles both photo sources. Code 1 decodes the camera's output file at photoPath; code 2
     * first looks up the picked image's file path. Both then read the file at photoPath into
     * memory and upload it. The preview is set before the upload reply, so it shows even if the
     * upload fails.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    Bitmap bitmap = decodeScaledBitmap(avatarView.getWidth(), avatarView.getHeight());
                    avatarView.setImageBitmap(bitmap);
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = dataIntent.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    // The DATA column gives the image's file path on disk, which the upload below
                    // opens as a File.
                    Cursor cursor = managedQuery(selectedImage, filePathColumn,
                            null, null, null);
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String filePath = cursor.getString(column_index);
                    photoPath = filePath;
                    Bitmap bitmap = decodeScaledBitmap(avatarView.getWidth(), avatarView.getHeight());
                    avatarView.setImageBitmap(bitmap);
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        }
        if (resultCode != RESULT_OK || (requestCode != 1 && requestCode != 2)) {
            return;
        }
        Log.i("USER", "path:" + photoPath);
        byte[]buffer = null;
        try {
            File file = new File(photoPath);
            buffer = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(file);
            try {
                inputStream.read(buffer,0,buffer.length);
            } finally {
                inputStream.close();
            }

        } catch (Exception e) {
            showToast("获取头像地址失败");
        }
        if(buffer!=null){
            // Always sent as "photo.jpeg" with type jpeg, whatever the source format;
            // AvatarUploadListener then records the returned URL.
            com.valmeto.mike.micourse.user.api.UserApiImpl.create(getApplicationContext()).uploadPicture(buffer,
                    "photo.jpeg", "jpeg", new AvatarUploadListener(this), new AvatarUploadErrorListener(this));
        }

    }

    /**
     * Decodes in two passes: the first reads only the image bounds into options, and the second
     * decodes with the sample size computed from them.
     */
    private Bitmap decodeScaledBitmap(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, options);

    }

    /**
     * Doubles the sample size while both half-dimensions divided by it stay above the target, and
     * returns 1 when the image already fits.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int size = 1;
        if (width > reqWidth || height > reqHeight) {

            int reqHalfWidth = width / 2;
            int reqHalfHeight = height / 2;
            // Example: a 2000x1500 image into a 200x200 view gives halves of 1000x750. Size 2
            // gives 500x375, both still above, so size becomes 4. At 4 the height (187) is no
            // longer above, so 4 is returned and the image decodes at 500x375.
            while (reqHalfWidth / size > reqWidth && reqHalfHeight / size > reqHeight) {
                size = size * 2;
            }
        }
        return size;
    }

}
