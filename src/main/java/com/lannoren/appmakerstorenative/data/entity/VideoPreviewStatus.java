/*
 * Tracks, per user email, whether the first video set in RealmAppStatus was shown in full and how
 * often it was skipped, and decides whether the preview should play. getInstance keeps one static
 * copy tied to an email and reloads it through getVideoPreviewStatus when the signed-in email
 * changes. update replaces that copy and rewrites its row. isPreviewVideoShow is marked @Ignore,
 * so it is never stored and lasts only as long as the cached object.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;

public class VideoPreviewStatus extends RealmObject {

    private static VideoPreviewStatus sVideoPreviewStatus;

    private boolean isFullVideoShow;
    @Ignore
    private boolean isPreviewVideoShow;
    private int skipVideoAmount;
    private String userEmail;

    /**
     * Realm needs this public no-argument constructor; both flags start false, so a new user sees
     * the preview when the other conditions allow it.
     */
    public VideoPreviewStatus() {
        setFullVideoShow(false);
        isPreviewVideoShow = false;
    }

    /**
     * The cache is loaded again when another user (or nobody) is signed in.
     */
    public static VideoPreviewStatus getInstance() {
        RealmUser user = RealmUser.getUser();
        // With no user, or a user without an email, the status is kept under an empty email, so
        // signed-out use has a row of its own.
        String email = (user != null && user.getEmail() != null) ? user.getEmail() : "";
        if (sVideoPreviewStatus == null || !email.equals(sVideoPreviewStatus.getUserEmail()))
            sVideoPreviewStatus = getVideoPreviewStatus(email);
        return sVideoPreviewStatus;
    }

    public int getSkipVideoAmount() {
        return skipVideoAmount;
    }

    public void setSkipVideoAmount(int skipVideoAmount) {
        this.skipVideoAmount = skipVideoAmount;
    }

    public boolean isPreviewVideoShow() {
        return isPreviewVideoShow;
    }

    public void setPreviewVideoShow(boolean previewVideoShow) {
        isPreviewVideoShow = previewVideoShow;
    }

    public boolean isFullVideoShow() {
        return isFullVideoShow;
    }

    public void setFullVideoShow(boolean fullVideoShow) {
        isFullVideoShow = fullVideoShow;
    }

    /**
     * Returns true only when neither video flag is set, the first video is enabled with a
     * non-empty URL, and the skip count is still below the skip size. For example, with a skip
     * size of 3, a count of 2 gives true and a count of 3 gives false.
     */
    public boolean isShowPreViewVideo() {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        if (!isFullVideoShow() && !isPreviewVideoShow() &&
                appStatus.isFirstVideoEnable() &&
                appStatus.getFirstVideoUrl() != null && !appStatus.getFirstVideoUrl().isEmpty() &&
                skipVideoAmount < appStatus.getFirstVideoSkipSize())
            return true;
        return false;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    private static VideoPreviewStatus getVideoPreviewStatus(String email) {
        Realm realm = Realm.getDefaultInstance();
        VideoPreviewStatus videoPreviewStatus;
        // Looks the row up by email because the class has no primary key.
        VideoPreviewStatus result = realm.where(VideoPreviewStatus.class)
                .equalTo("userEmail", email)
                .findFirst();
        if (result != null) {
            // A detached copy, so it can still be read and changed after realm.close below.
            videoPreviewStatus = realm.copyFromRealm(result);
        }
        else {
            // With no stored row, a new object is built for this email; nothing is written until
            // update is called.
            videoPreviewStatus = new VideoPreviewStatus();
            videoPreviewStatus.setUserEmail(email);
        }
        realm.close();
        return videoPreviewStatus;
    }

    /**
     * Deletes the row of the same email before inserting, which keeps a single row per email.
     * Because there is no primary key, insertOrUpdate alone would add duplicates.
     */
    public static void update(final VideoPreviewStatus videoPreviewStatus) {
        if (videoPreviewStatus != null) {
            sVideoPreviewStatus = videoPreviewStatus;
            RealmUtils.executeSingleTransaction(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<VideoPreviewStatus> realmResults =
                                realm.where(VideoPreviewStatus.class)
                                    .equalTo("userEmail", videoPreviewStatus.getUserEmail())
                                    .findAll();
                            realmResults.deleteAllFromRealm();
                            realm.insertOrUpdate(videoPreviewStatus);
                        }
                    }
            );
        }
    }
}
