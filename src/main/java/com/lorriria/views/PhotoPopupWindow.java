/*
 * A bottom sheet built from R.layout.popup_photo, as wide as the screen and as tall as its
 * content. The gallery and camera rows call the listeners given by the caller, and cancel
 * dismisses the sheet. The caller shows the sheet; picking gallery or camera does not close it
 * here.
 */
package com.lorriria.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorriria.R;

/**
 * Bottom menu for getting a photo: from the gallery, from the camera, or cancel.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Context context, View.OnClickListener galleryListener, View.OnClickListener cameraListener) {
        // The final true makes the popup focusable, so it takes key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.tv_photo_gallery).setOnClickListener(galleryListener);
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(cameraListener);
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(v -> dismiss());
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
