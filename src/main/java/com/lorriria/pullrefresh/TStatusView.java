package com.lorriria.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorriria.R;

/**
 * A status block for a list page: a title, a loading mark, and an error mark with its message.
 */
public class TStatusView extends FrameLayout {
    AppCompatTextView tvTitle;
    ImageView ivLoading;
    ImageView ivError;
    TextView tvError;
    ConstraintLayout llTotal;

    public TStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_status_view, this);
        ButterKnife.bind(this);
    }
}
