/*
 * Full-screen editor where the user drags an image onto a screen edge and saves where it rests.
 * Touches and clicks go straight to CoordinatesPresenter, which calls back through View2 to place,
 * move and rotate the image and to toggle the edge borders and the save button. Saving stores the
 * position and side angle, restarts ChargeEffectService when the data manager reports it
 * activated, and leaves the screen.
 */
package com.selbevik.customization.chargie.ui.coordinatesactivity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.service.ChargeEffectService;
import com.selbevik.customization.chargie.snackbar.DisplayUtils;
import com.selbevik.customization.chargie.snackbar.SimpleAnimatorListener;
import com.selbevik.customization.chargie.ui.BorderSide;

public class CoordinatesActivity extends AppCompatActivity implements CoordinatesContract.View2 {

    private int animationDuration = 500;
    private RelativeLayout container;
    private ImageView image;
    private ImageView saveButton;
    private View leftBorder;
    private View rightBorder;
    private View topBorder;
    private View bottomBorder;
    /**
     * Created in a field initializer, so the presenter reads its coordinate limits from the data
     * manager before onCreate runs.
     */
    private CoordinatesContract.Presenter presenter = new CoordinatesPresenter(this);

    private void initTouchListener() {
        image.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stores the offset from finger to image origin so later moves keep the grab
                    // point: an image at x 100 touched at raw x 150 gives -50, and a move to raw x
                    // 200 puts it at 150.
                    presenter.onTouchDown(v.getX() - event.getRawX(), v.getY() - event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    presenter.onTouchMove(event.getRawX(), event.getRawY());
                    break;
                default:
                    return false;
            }
            return true;
        });
    }

    private void setFullscreen() {
        // Must run before setContentView in onCreate, because a window feature cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void bindViews() {
        container = findViewById(R.id.content);
        image = findViewById(R.id.img);
        saveButton = findViewById(R.id.save_coordinates_button);
        leftBorder = findViewById(R.id.left_border);
        rightBorder = findViewById(R.id.right_border);
        topBorder = findViewById(R.id.top_border);
        bottomBorder = findViewById(R.id.bottom_border);
    }

    private void setupSaveButton() {
        saveButton.setOnClickListener(v -> {
            // Position and angle are stored before any service restart, then the screen closes
            // through the default back handling.
            presenter.savePosition(image.getX(), image.getY());
            presenter.restartServiceIfActivated();
            super.onBackPressed();
        });

    }


    @Override
    public void rotateImage(float angle) {
        // A disabled view's touch listener is not called, so no drag starts mid-rotation;
        // rotationBy adds to the current rotation, so angle is a difference between sides.
        image.animate()
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        presenter.setImageEnabled(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        presenter.setImageEnabled(false);
                    }
                })
                .rotationBy(angle)
                .setDuration(animationDuration);
    }

    @Override
    public void placeImage(float x, float y) {
        // Fixed 54 dp square; x and y become its left and top margins in the RelativeLayout.
        int height = DisplayUtils.dpToPx(54, this);
        int width = DisplayUtils.dpToPx(54, this);

        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = (int) x;
        layoutParams.topMargin = (int) y;

        // Removing and re-adding the image applies the new layout parameters.
        container.removeView(image);
        container.addView(image, layoutParams);
    }

    @Override
    public void setBorderVisible(BorderSide side, boolean visible) {
        // EAST and WEST drive the left and right border views, matching the presenter, which calls
        // x of 0 EAST.
        int visibility = visible ? View.VISIBLE : View.GONE;
        switch (side) {
            case EAST: {
                leftBorder.setVisibility(visibility);
                break;
            }
            case WEST: {
                rightBorder.setVisibility(visibility);
                break;
            }
            case NORTH: {
                topBorder.setVisibility(visibility);
                break;
            }
            case SOUTH: {
                bottomBorder.setVisibility(visibility);
                break;
            }
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    public void animateImageTo(float x, float y) {
        // Zero duration moves the image at once to follow the finger, changing its translation,
        // not its margins.
        image.animate().x(x).y(y).setDuration(0).start();
    }

    @Override
    public void setImageEnabled(boolean enabled) {
        image.setEnabled(enabled);
    }

    @Override
    public void restartService() {
        // Stopping before starting forces a fresh start even when the service is already running.
        stopService(new Intent(this, ChargeEffectService.class));
        startService(new Intent(this, ChargeEffectService.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before setupSaveButton and restoreState use them, and touches are
        // handled only after the image is placed.
        setFullscreen();
        setContentView(R.layout.activity_coordinates);
        bindViews();
        setupSaveButton();
        presenter.restoreState();
        initTouchListener();
    }
}
