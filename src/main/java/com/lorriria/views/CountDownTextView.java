package com.lorriria.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorriria.R;

import java.util.Locale;

/**
 * A TextView that counts down a number of seconds, once a second. Each tick goes to the tick
 * listener with the time left, formatted; while it counts, the text after the first beforeIndex
 * characters (the time after a label such as "倒计时：") is drawn in the accent colour. At the end
 * the normal text comes back and the finish listener is called.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownTickListener {
        void onTick(long untilFinished, String showTime, CountDownTextView countDownView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private int beforeIndex;
    private boolean countDownClickable = true;
    private boolean showComplete;
    private boolean showFormatTime = true;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;
    private boolean counting;
    private boolean wasClickable;
    /** SystemClock.elapsedRealtime() at which the running count ends. */
    private long endAt;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text shown before and after a countdown. */
    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        if (!counting) {
            setText(normalText);
        }
        return this;
    }

    /** How many leading characters of a tick's text are its label, drawn in the plain colour. */
    public CountDownTextView setBeforeIndex(int beforeIndex) {
        this.beforeIndex = beforeIndex;
        return this;
    }

    /** Whether the view takes clicks while it counts. */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /** true: always hours, minutes and seconds ("00:05:09"); false: hours only when there are some. */
    public CountDownTextView setIsShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
        return this;
    }

    /** true: clock form ("01:30"); false: whole seconds ("90秒"). */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /** Counts down from the given seconds; a count already running is dropped. None left: it finishes at once. */
    public void startCountDown(long seconds) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (seconds <= 0) {
            finish();
            return;
        }
        if (!counting) {
            wasClickable = isClickable();
        }
        counting = true;
        if (!countDownClickable) {
            setClickable(false);
        }
        endAt = SystemClock.elapsedRealtime() + seconds * 1000;
        run(seconds * 1000);
    }

    private void run(long millis) {
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long untilFinished = (millisUntilFinished + 999) / 1000 * 1000;
                String showTime = format(untilFinished / 1000);
                if (tickListener != null) {
                    tickListener.onTick(untilFinished, showTime, CountDownTextView.this);
                } else {
                    setText(showTime);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                finish();
            }
        }.start();
    }

    private void finish() {
        if (counting) {
            setClickable(wasClickable);
        }
        counting = false;
        setText(normalText);
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private String format(long seconds) {
        if (!showFormatTime) {
            return seconds + "秒";
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (showComplete || hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (counting && text != null && beforeIndex > 0 && text.length() > beforeIndex) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.f64040)),
                    beforeIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = span;
            type = BufferType.SPANNABLE;
        }
        super.setText(text, type);
    }

    // The timer stops while the view is off the window (a list row scrolled away, a closed
    // screen) and picks up the time left when it comes back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting && timer == null) {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left > 0) {
                run(left);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
