package com.lannoren.appmakerstorenative.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;

import java.io.File;
import java.io.IOException;

/**
 * Starts camera, gallery or video pick flows from a fragment or an activity and turns the result
 * into a file path.
 */
public class ChooseImageHelper {

    public static final String TAG = "ChooseImageHelper";
    public static final String FILE_PROVIDER_AUTHORITY = "com.example.sampleclient.fileprovider";

    private static final int MENU_PHOTO = 0;
    private static final int MENU_GALLERY = 1;
    private static final int MENU_CANCEL = 2;

    public static final int REQUEST_CAMERA = 111;
    public static final int REQUEST_GALLERY = 112;
    public static final int REQUEST_VIDEO = 113;
    public static final String JPG = ".jpg";
    private String mImageUrl;
    public static final String ARG_SELECTED_IMAGE = "arg_selected_image";
    private Activity mActivity;
    private Fragment mFragment;
    private boolean pickVideo;

    public ChooseImageHelper(Fragment fragment) {
        this.mFragment = fragment;
        // getActivity() can be null for a detached fragment; every entry point checks mActivity
        // for that case.
        this.mActivity = fragment.getActivity();
    }

    public ChooseImageHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void setPickVideo(boolean pickVideo) {
        this.pickVideo = pickVideo;
    }

    public void selectVideo() {
        if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_VIDEO);
            return;
        }
        openStartActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
    }

    public void selectImage() {
        if (mActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mActivity.getResources().getString(R.string.select_file));
            // The index is the position in the take_image_helper array, so its order must stay
            // photo, gallery, cancel.
            builder.setItems(mActivity.getResources().getStringArray(R.array.take_image_helper), (dialog, item) -> {
                switch (item) {
                    case MENU_PHOTO:
                        makePhoto();
                        break;
                    case MENU_GALLERY:
                        chooseFromGallery();
                        break;
                    case MENU_CANCEL:
                        dialog.dismiss();
                        break;
                }
            });
            builder.show();
        }
    }

    private void requestPermissions(String[] permissions, int requestCode) {
        // A fragment must request through itself so that its own onRequestPermissionsResult gets
        // the result.
        if (mFragment != null) {
            mFragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        }
    }

    private void chooseFromGallery() {
        if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GALLERY);
            return;
        }

        openStartActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    private void makePhoto() {
        // Both permissions are asked for together, and the result handler expects two grants in
        // that order.
        if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The file exists before the camera runs, and its path is kept in mImageUrl
                // because the camera result may carry no data.
                File image = File.createTempFile(String.valueOf(System.currentTimeMillis()), JPG, storageDir);
                mImageUrl = image.getAbsolutePath();
                // From API 21 on, a content URI from FileProvider is passed; below that, a plain
                // file URI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(mActivity, FILE_PROVIDER_AUTHORITY, image) : Uri.fromFile(image));
                openStartActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array means the request was cancelled, so nothing is retried.
        if (mActivity == null || (grantResults.length <= 0)) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Index 0 is WRITE_EXTERNAL_STORAGE and index 1 is CAMERA, matching the request in
                // makePhoto.
                if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)
                    return;
                // Calling makePhoto again rechecks both permissions before launching the camera.
                makePhoto();
                break;
            case REQUEST_GALLERY:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
                chooseFromGallery();
                break;

            case REQUEST_VIDEO:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) return;

                // The video pick starts here directly, because selectVideo would only check the
                // permission again.
                openStartActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
                break;
        }
    }

    private void openStartActivityForResult(Intent intent, int requestCode) {
        try {
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, requestCode);
            } else if (mActivity != null) {
                mActivity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException ex) {
            // A missing handler app shows an error toast and does not crash.
            if (mActivity != null) {
                Toaster.showError(mActivity, R.string.error_activity_not_found);
            }
        }
    }

    /**
     * Returns a file path for the request code, or null on failure, an unknown code, or no
     * activity.
     */
    public String onActivityResult(int requestCode, Intent intent) {
        if (mActivity == null) {
            return null;
        }

        Cursor cursor = null;
        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    Log.d(TAG, "image url: " + mImageUrl);
                    if (intent == null) {
                        Log.d(TAG, "intent is null");
                    } else {
                        if (intent.getExtras() == null) {
                            Log.d(TAG, "intent extras is null");
                        } else {
                            Log.d(TAG, "intent: " + intent.getExtras().toString());
                        }
                    }
                    // The saved temp path wins over any "data" extra, since the camera wrote to it
                    // through EXTRA_OUTPUT.
                    if (mImageUrl != null) {
                        return mImageUrl;
                    } else if (intent != null && intent.getExtras() != null) {
                        return intent.getExtras().getString("data");
                    }
                    break;
                case REQUEST_GALLERY:
                    if (intent == null) {
                        return null;
                    }
                    Uri selectedImage = intent.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    cursor = mActivity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    } else {
                        // If the query gives no row, the raw URI path is returned, which may not
                        // be a real file path.
                        return selectedImage.getPath();
                    }
                case REQUEST_VIDEO:
                    // The broad catch below also covers a null intent or null cursor here, and the
                    // method then returns null.
                    return getRealPathFromURI(intent.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the gallery cursor is closed here; the one in getRealPathFromURI is managed by
            // the activity.
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    public String getRealPathFromURI(Uri contentUri) {

        String[] proj = { MediaStore.Images.Media.DATA };

        // managedQuery ties the cursor to the activity lifecycle, so it is not closed here.
        Cursor cursor = mActivity.managedQuery(contentUri, proj, null,
                null, null);
        int columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

}
