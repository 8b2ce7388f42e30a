/*
 * Replacement for AndPermission 2.0.0-rc4 (its served builds name the old support library or a
 * changed API): asks Android for runtime permissions through a headless fragment of the screen,
 * and calls onGranted when all are held, onDenied with the refused ones otherwise.
 */
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks each asked permission with ContextCompat. When none is missing, it answers at once:
 * onGranted gets the whole asked list. Otherwise it adds a headless RequestFragment that asks
 * Android only for the missing ones, removes itself when the result comes, and passes the refused
 * names to onDenied. An empty result counts every missing permission as refused. A fragment that
 * the system recreates without its request removes itself and answers nothing.
 */
public final class AndPermission {
    private AndPermission() {
    }

    public static Request with(FragmentActivity activity) {
        return new PermissionRequest(activity, activity.getSupportFragmentManager());
    }

    public static Request with(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity(), fragment.getChildFragmentManager());
    }

    private static final class PermissionRequest implements Request {
        private final FragmentActivity activity;
        private final FragmentManager fragments;
        private String[] permissions = new String[0];
        private Action granted;
        private Action denied;

        PermissionRequest(FragmentActivity activity, FragmentManager fragments) {
            this.activity = activity;
            this.fragments = fragments;
        }

        @Override
        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        @Override
        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        @Override
        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        @Override
        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                answer(new ArrayList<>());
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.missing = missing.toArray(new String[0]);
            fragments.beginTransaction().add(fragment, "AndPermission").commitAllowingStateLoss();
        }

        void answer(List<String> refused) {
            if (refused.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 43;
        PermissionRequest request;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(names[i]);
                }
            }
            if (names.length == 0) {
                refused.addAll(Arrays.asList(missing));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.answer(refused);
        }
    }
}
