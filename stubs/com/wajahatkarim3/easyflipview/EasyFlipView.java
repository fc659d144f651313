// Replacement for EasyFlipView (com.wajahatkarim3:EasyFlipView, not served): a FrameLayout
// holding two children, the front (first) and the back (second). A tap flips the card when
// flipping is enabled: the other side is shown (without the animation) and the flip listener
// is told the new side.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState currentFlipState = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    private OnFlipAnimationListener onFlipListener;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flipEnabled) {
                    flipTheView();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        currentFlipState = currentFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
        if (onFlipListener != null) {
            onFlipListener.onViewFlipCompleted(this, currentFlipState);
        }
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public void setOnFlipListener(OnFlipAnimationListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(currentFlipState == FlipState.FRONT_SIDE ? VISIBLE : GONE);
        getChildAt(1).setVisibility(currentFlipState == FlipState.BACK_SIDE ? VISIBLE : GONE);
    }
}
