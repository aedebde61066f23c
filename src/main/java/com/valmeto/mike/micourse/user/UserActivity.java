/*
 * Shows and edits the current user's profile. A cached UserDetail is read from the user_detail
 * cache file and the server copy is then requested; each reply replaces the cached copy on disk
 * and refills the form through bindViews. School, level, gender and identity are picked from
 * SearchEntry lists shown in dialogs built by createSearchDialog, and each choice is stored in a
 * selected* field that submitProfile turns into a ProfileForm. A new avatar comes from the camera
 * or gallery; onActivityResult shows a downscaled preview and uploads the raw file bytes. The
 * static helpers take the activity and work directly on its fields, so those fields form the state
 * they share.
 */
package com.valmeto.mike.micourse.user;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.app.AlertDialog;
import android.text.InputType;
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
import com.valmeto.mike.micourse.school.request.CategoryRequester;
import com.valmeto.mike.micourse.school.request.SchoolRequester;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;
import com.valmeto.mike.micourse.user.adapter.SearchAdapter;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.user.api.ProfileForm;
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

public class UserActivity extends Activity implements Response.ErrorListener, Response.Listener {

    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Shares the value 2 with REQUEST_CAMERA_PERMISSION. The two never meet, because one is
     * checked in onActivityResult and the other in onRequestPermissionsResult.
     */
    private static final int GALLERY_REQUEST_CODE = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    EditText nicknameEdit;
    EditText genderEdit;
    EditText degreeEdit;
    EditText schoolEdit;
    EditText majorEdit;
    EditText birthdayEdit;
    EditText signatureEdit;
    EditText hobbyEdit;
    /**
     * The selected* fields stay null until a choice is made, and submitProfile leaves the matching
     * form field unset while they are null.
     */
    SearchEntry selectedSchool;
    SearchEntry selectedLevel;
    SearchEntry selectedIdentity;
    SearchEntry selectedGender;
    /**
     * Filled from the cache in loadUserInfo and replaced by each server reply in onResponse;
     * bindViews copies it into the form.
     */
    UserDetail userInfo;
    boolean editing = false;
    ArrayList<SearchEntry> schoolItems = new ArrayList<>();
    ArrayList<SearchEntry> levelItems = new ArrayList<>();
    ArrayList<SearchEntry> identityItems = new ArrayList<SearchEntry>();
    ArrayList<SearchEntry> genderItems = new ArrayList<SearchEntry>();
    Dialog genderDialog;
    Dialog identityDialog;
    Dialog schoolDialog;
    Dialog levelDialog;
    Dialog currentDialog;
    String nickname;
    String birthday;
    String signature;
    String hobby;
    String avatarPath;
    int initialValue = 1;
    LinearLayout cameraLayout;
    LinearLayout albumLayout;
    private MyTitle titleBar;
    private CircleImageView avatarView;
    private TextView headerAction;
    DownloadManager fileCache;
    UserActivityHandler uiHandler;
    /**
     * Path of the image file that decodeScaledBitmap and the upload read; within this class only
     * the gallery branch of onActivityResult assigns it.
     */
    String photoPath;

    /**
     * Builds the dialog without showing it. The SearchAdapter is both the list's adapter and the
     * search box's query listener, so typed text goes to the adapter. It is given
     * activity.uiHandler, which onCreate assigns, so it must be built after that point or the
     * adapter receives null.
     */
    static Dialog createSearchDialog(UserActivity activity, ArrayList items, String queryHint, boolean searchable) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(2130968672, null);
        builder.setView(view);
        SearchView searchView = (SearchView) view.findViewById(2131624309);
        ((TextView) searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null)))
                .setTextColor(activity.getResources().getColor(2131558459));
        ListView listView = (ListView) view.findViewById(2131624310);
        SearchAdapter adapter = new SearchAdapter(items,
                activity.getApplicationContext(), activity.uiHandler);
        listView.setAdapter(adapter);
        searchView.setOnQueryTextListener(adapter);
        searchView.setQueryHint(queryHint);
        // With searching off, only the search box is hidden and the full list still shows.
        if (!searchable) {
            searchView.setVisibility(View.GONE);
        }
        return builder.create();
    }

    static void showCurrentDialog(UserActivity activity, Dialog dialog) {
        // Kept in currentDialog before show so other code can reach whichever picker is open.
        activity.currentDialog = dialog;
        activity.currentDialog.show();
    }

    // Bottom sheet offering camera or album as the avatar source
    static Dialog showPhotoSourceDialog(UserActivity activity) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).create();
        // Shown before setContentView, so the inflated view replaces the AlertDialog's built-in
        // content.
        dialog.show();
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(2130968669, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131362101);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(activity.getResources().getColor(2131558484));
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the sheet to the full display width; together with bottom gravity and zero
        // padding it sits along the bottom edge.
        attributes.width = display.getWidth();
        window.setAttributes(attributes);
        activity.cameraLayout = (LinearLayout) view.findViewById(2131624300);
        activity.albumLayout = (LinearLayout) view.findViewById(2131624301);
        activity.cameraLayout.setOnClickListener(new CameraCaptureClickListener(activity, dialog));
        activity.albumLayout.setOnClickListener(new GalleryPickClickListener(activity, dialog));
        // The dialog is handed to the two click listeners rather than returned, so callers always
        // get null.
        return null;
    }

    static void submitProfile(UserActivity activity) {
        ProfileForm update = new ProfileForm();
        // A nickname that is empty after trimming, such as "  ", shows a toast and sends nothing.
        if (activity.nicknameEdit.getText() == null
                || activity.nicknameEdit.getText().toString().trim().length() == 0) {
            activity.showToast("昵称不能为空");
            update = null;
        } else {
            activity.nickname = activity.nicknameEdit.getText().toString().trim();
            // Trimmed values are stored on the activity before being copied into the form, so they
            // persist on the activity after this call.
            if (activity.signatureEdit.getText() != null) {
                activity.signature = activity.signatureEdit.getText().toString().trim();
            }
            if (activity.hobbyEdit.getText() != null) {
                activity.hobby = activity.hobbyEdit.getText().toString().trim();
            }
            if (activity.birthdayEdit.getText() != null) {
                activity.birthday = activity.birthdayEdit.getText().toString().trim();
            }
            // The identity entry's id (0 to 3 from onCreate) is sent as the degree.
            if (activity.selectedIdentity != null) {
                update.setDegree(Integer.valueOf(activity.selectedIdentity.id));
            }
            update.setNickName(activity.nickname);
            if (activity.selectedSchool != null) {
                update.setSchoolId(Integer.valueOf(activity.selectedSchool.id));
            }
            if (activity.selectedLevel != null) {
                update.setDepartmentId(Integer.valueOf(activity.selectedLevel.id));
            }
            if (activity.hobby != null) {
                update.setIntroduce(activity.hobby);
            }
            if (activity.avatarPath != null) {
                update.setIconUrl(activity.avatarPath);
            }
            if (activity.selectedGender != null) {
                // The gender entry's id (0 or 1 from onCreate) goes straight into the form's sex
                // field.
                update.sex = activity.selectedGender.id;
            }
            if (activity.birthday != null) {
                update.setBirthday(activity.birthday);
            }
            if (activity.signature != null) {
                // The signature text is sent in the form's email field.
                update.email = activity.signature;
            }
        }
        if (update != null) {
            // Both listeners receive the activity, and the success listener also receives the form
            // that was sent.
            UserApiImpl.create(activity.getApplicationContext())
                    .updateProfile(update, new ProfileSaveSuccessListener(activity, update),
                            new ProfileSaveErrorListener(activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adjust-pan keeps the focused field visible by shifting the window instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_user);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        fileCache = DownloadManager.getInstance(getApplicationContext());
        if (getIntent().getExtras() == null) {
            loadUserInfo();
        }
        // Each loadUserInfo call sends a fetchCurrentUser request, and when the intent has no
        // extras it runs twice.
        loadUserInfo();

        schoolItems = new ArrayList<>();
        levelItems = new ArrayList<>();

        // Must exist before any search dialog is built, since createSearchDialog passes it to
        // every SearchAdapter.
        uiHandler = new UserActivityHandler(this, getMainLooper());

        // Category loading replies to SchoolListLoadListener; errors go to NetworkErrorListener2.
        CategoryRequester.create(getApplicationContext())
                .loadCategories(new SchoolListLoadListener(this), new NetworkErrorListener2(this));

        // Uses whatever userInfo the cache supplied; a server reply calls bindViews again later.
        bindViews();

        // The position-style ids given here are the values submitProfile later sends as sex and
        // degree.
        genderItems.add(new SearchEntry(0, "男生"));
        genderItems.add(new SearchEntry(1, "女生"));

        identityItems.add(new SearchEntry(0, "本科生"));
        identityItems.add(new SearchEntry(1, "研究生"));
        identityItems.add(new SearchEntry(2, "博士生"));
        identityItems.add(new SearchEntry(3, "其他"));

        // Runtime permission checks apply only from Android M upward; older versions grant at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // True when the user has already declined once, so the explanation dialog is shown
                // first and its positive button goes to CameraPermissionGrantListener.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(this).setTitle("权限申请")
                            .setMessage("米盒需要访问你的相机来获得你的个性头像")
                            .setPositiveButton("授权", new CameraPermissionGrantListener(this))
                            .setNegativeButton("残忍拒绝", new EmptyDialogClickListener()).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array (the request was interrupted) counts as a denial, and either
            // case closes the screen.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors without an HTTP response, such as timeouts, are ignored silently.
        if (error.networkResponse == null) {
            return;
        }
        int statusCode = error.networkResponse.statusCode;

        // Only status 401 produces a message; every other status is ignored.
        if (statusCode == 401) {
            showToast("需要登录");
        }
    }

    @Override
    public void onResponse(Object response) {
        UserDetail data = (UserDetail) response;
        if (data != null) {
            this.userInfo = data;
            bindViews();

            try {
                // Overwrites the user_detail cache so the next onCreate can fill the form before
                // the network answers. writeObject needs UserDetail to be Serializable, and any
                // failure is only printed.
                ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(fileCache.findCacheFile("user_detail")));
                o.writeObject(data);
                o.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void showToast(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    private void loadUserInfo() {
        // A null file means no cache exists yet; the else branch creates it so onResponse can
        // write it later.
        File file = fileCache.findCacheFile("user_detail");
        if (file != null) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                ObjectInputStream s = new ObjectInputStream(in);
                // A corrupt or incompatible cache only prints the exception and leaves userInfo
                // unchanged.
                userInfo = (UserDetail) s.readObject();
                s.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            fileCache.ensureCacheFile("user_detail");
        }
        // Always runs, with or without a cache. This activity is both the success and the error
        // listener, so the reply arrives in onResponse or onErrorResponse.
        UserApiImpl.create(getApplicationContext()).fetchCurrentUser(this, this);
    }

    public final void loadLevels() {
        // Falls back to 0 when no school can be resolved.
        int schoolId = 0;
        if (selectedSchool != null) {
            schoolId = selectedSchool.id;
        } else if (userInfo != null) {
            String schoolName = userInfo.school;
            // Matches the profile's school name against the loaded schools, ignoring surrounding
            // spaces: a stored " X " matches an entry named "X". While schoolItems is empty
            // nothing matches and 0 is sent.
            for (SearchEntry entry : schoolItems) {
                if (schoolName != null && entry.name.trim().equals(schoolName.trim())) {
                    schoolId = entry.id;
                    break;
                }
            }
        }

        SchoolRequester.create(this)
                .loadSchools(schoolId, new CollegeListListener(this), new UserErrorIgnoreListener());
    }

    /**
     * Runs from onCreate and from every server reply. Each run looks up the views again,
     * re-inflates the header's right view and installs fresh listeners.
     */
    private void bindViews() {
        titleBar = (MyTitle) findViewById(R.id.header);
        View headerRight = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.my_title_right, null);
        headerAction = (TextView) headerRight.findViewById(R.id.action_edit);
        titleBar.setRightView(headerRight);

        avatarView = (CircleImageView) findViewById(R.id.user_avatar);
        nicknameEdit = (EditText) findViewById(R.id.input_nickname);
        schoolEdit = (EditText) findViewById(R.id.input_degree);
        majorEdit = (EditText) findViewById(R.id.input_level);
        degreeEdit = (EditText) findViewById(R.id.input_email);
        genderEdit = (EditText) findViewById(R.id.input_gender);
        hobbyEdit = (EditText) findViewById(R.id.input_hobby);
        signatureEdit = (EditText) findViewById(R.id.input_signature);
        birthdayEdit = (EditText) findViewById(R.id.input_realname);

        // With no cached or fetched detail yet, the fields keep their layout defaults.
        if (userInfo != null) {
            nicknameEdit.setText(userInfo.nickname);
            schoolEdit.setText(userInfo.school);
            majorEdit.setText(userInfo.major);
            degreeEdit.setText(userInfo.degreeName());
            genderEdit.setText(userInfo.genderName());
            hobbyEdit.setText(userInfo.hobby);
            signatureEdit.setText(userInfo.signature);
            birthdayEdit.setText(userInfo.birthday);

            ImageHelper.create();
            ImageHelper.load(getApplicationContext(),
                    avatarView,
                    userInfo.avatarUrl,
                    com.valmeto.mike.micourse.R.drawable.buddha,
                    com.valmeto.mike.micourse.R.drawable.buddha);
        }

        avatarView.setOnClickListener(new AvatarClickListener(this));
        headerAction.setOnClickListener(new EmptyClickListener());
        schoolEdit.setOnClickListener(new SchoolPickClickListener(this));
        majorEdit.setOnClickListener(new ProfileLevelPickListener(this));
        genderEdit.setOnClickListener(new ProfileGenderPickListener(this));
        degreeEdit.setOnClickListener(new ProfileIdentityPickListener(this));

        // View.setOnClickListener holds one listener, so this replaces the EmptyClickListener set
        // a few lines above.
        headerAction.setOnClickListener(new ProfileReloadClickListener(this));

        this.birthdayEdit.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        // Not focusable, so tapping does not raise the keyboard and the tap goes to the
        // date-picker listener.
        this.birthdayEdit.setFocusable(false);

        // 选择生日
        final Calendar calendar = Calendar.getInstance();
        birthdayEdit.setOnClickListener(new DatePickClickListener(this, calendar));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Camera branch: decodes whatever path photoPath holds at this moment.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap = decodeScaledBitmap(avatarView.getWidth(), avatarView.getHeight());
                avatarView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = intent.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks MediaStore for the DATA column to turn the returned content Uri into a file
                // path, which then becomes photoPath.
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                int photocolumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                photoPath = cursor.getString(photocolumn);

                Bitmap bitmap = decodeScaledBitmap(avatarView.getWidth(), avatarView.getHeight());
                avatarView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only successful camera or gallery results go on to the upload below.
        if (resultCode != Activity.RESULT_OK
                || (requestCode != CAMERA_REQUEST_CODE && requestCode != GALLERY_REQUEST_CODE)) {
            return;
        }

        byte[] imageData = null;
        try {
            // A null photoPath throws here, before any array is made, so imageData stays null and
            // no upload is sent.
            File file = new File(photoPath);
            // The buffer is sized from the file length cast to int.
            imageData = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(file);
            try {
                inputStream.read(imageData);
            } finally {
                inputStream.close();
            }
        } catch (Exception ex) {
            showToast("获取头像地址失败");
        }

        if (imageData != null) {
            // Sent as photo.jpeg whatever the source format; AvatarPathListener receives the reply
            // and AvatarSaveErrorListener the error.
            UserApiImpl.create(getApplicationContext())
                    .uploadPicture(imageData, "photo.jpeg", "jpeg",
                            new AvatarPathListener(this), new AvatarSaveErrorListener(this));
        }
    }

    /**
     * Two passes over the file: the first reads only the dimensions, and the second decodes pixels
     * at the chosen sample size to save memory.
     */
    private Bitmap decodeScaledBitmap(int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * Returns a power of two that stays 1 if the image already fits. It keeps doubling while half
     * of each dimension, divided by the sample size, is still larger than the request. Example:
     * 4000x3000 into 200x200 gives halves 2000x1500, and the size rises 1→2→4→8; at 8 the height
     * check 1500/8=187 is not above 200, so 8 is returned and the decode is about 500x375.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
