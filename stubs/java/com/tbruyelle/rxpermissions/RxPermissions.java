package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

/**
 * A stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served), for running here: request
 * emits true when every permission is already granted; otherwise it asks the system for the missing
 * ones and emits false (the answer comes to the activity, not to this observable).
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
