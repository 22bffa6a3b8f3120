/*
 * Turns drags of the image into positions clamped between zero and the data manager's right and
 * bottom coordinates. After each restore or move, updateIndicators shows borders on touched edges,
 * hides those more than 10 pixels away, enables save only at an exact edge, and rotates the image
 * toward the edge reached. The side and a once-per-contact flag carry over between moves, and
 * savePosition persists the position and the side's angle.
 */
package com.selbevik.customization.chargie.ui.coordinatesactivity;

import com.selbevik.customization.chargie.ui.BorderSide;
import com.selbevik.customization.chargie.ui.base.BasePresenter;

/**
 * Keeps its own strong view reference and uses the inherited dataManager for coordinates.
 */
public class CoordinatesPresenter extends BasePresenter implements CoordinatesContract.Presenter {

    private CoordinatesContract.View2 view;
    private float downX;
    private float downY;
    /**
     * These hold the dataManager's right and bottom coordinates, which are the largest x and y the
     * image may take.
     */
    private final float imageWidth;
    private final float imageHeight;
    /**
     * Edge the image currently faces; each new presenter starts at SOUTH, angle 0, whatever
     * rotation was saved.
     */
    private BorderSide side;
    /**
     * Set when the side is updated and cleared only when the image leaves every edge, so it turns
     * once per edge contact.
     */
    private boolean sideChanged;

    public CoordinatesPresenter(CoordinatesContract.View2 view) {
        this.view = view;
        this.side = BorderSide.SOUTH;
        this.imageWidth = this.dataManager.getRightCoordinate();
        this.imageHeight = this.dataManager.getBottomCoordinate();
    }

    /**
     * Places the image at the stored position and updates the border indicators.
     */
    public void restoreState() {
        float x = dataManager.getCurrentX();
        float y = dataManager.getCurrentY();
        view.placeImage(x, y);
        updateIndicators(x, y);
    }

    @Override
    public void restartServiceIfActivated() {
        if(dataManager.isServiceActivated()) {
            view.restartService();
        }
    }

    public void savePosition(float x, float y) {
        dataManager.setCurrentPosition(x, y);
        dataManager.setControlRotation(this.side.getAngle());
    }

    public void setImageEnabled(boolean enabled) {
        this.view.setImageEnabled(enabled);
    }

    public void onTouchMove(float rawX, float rawY) {
        float currentX = rawX + this.downX;
        float currentY = rawY + this.downY;

        // Clamps to 0..imageWidth and 0..imageHeight; with a limit of 900, a computed 930 becomes
        // 900, which then counts as an exact edge.
        currentX = currentX > 0 ? currentX : 0;
        currentX = currentX < this.imageWidth ? currentX : this.imageWidth;
        currentY = currentY > 0 ? currentY : 0;
        currentY = currentY < this.imageHeight ? currentY : this.imageHeight;

        this.view.animateImageTo(currentX, currentY);
        updateIndicators(currentX, currentY);
    }

    private void updateIndicators(float x, float y) {
        // Order matters: updateSaveState clears sideChanged when off every edge before snapToEdge
        // reads it.
        this.showEdgeBorders(x, y);
        this.hideInnerBorders(x, y);
        this.updateSaveState(x, y);
        this.snapToEdge(x, y);
    }

    public void onTouchDown(float x, float y) {
        this.downX = x;
        this.downY = y;
    }

    private void snapToEdge(float x, float y) {
        if(sideChanged) {
            return;
        }
        // Checks run in this order, so at a corner x wins: at (0, 0) the side becomes EAST, not
        // NORTH.
        if(x == 0) {
            this.updateSide(BorderSide.EAST);
        } else if(x == this.imageWidth) {
            this.updateSide(BorderSide.WEST);
        } else if(y == 0) {
            this.updateSide(BorderSide.NORTH);
        } else if(y == this.imageHeight) {
            this.updateSide(BorderSide.SOUTH);
        }
    }

    private void updateSide(BorderSide side) {
        // Angles are EAST 90, WEST 270, NORTH 180, SOUTH 0; a difference of 270 is sent the
        // shorter way: SOUTH to WEST gives 270, sent as -90, WEST to SOUTH gives -270, sent as 90,
        // and EAST to WEST stays 180.
        int angle = side.getAngle() - this.side.getAngle();

        if (Math.abs(angle ) == 270) {
            if (angle > 0) {
                angle = -90;
            } else
                angle = 90;
        }

        // The same side again needs no rotation but is still marked as changed.
        if(angle != 0) {
            this.view.rotateImage(angle);
        }

        this.side = side;
        this.sideChanged = true;
    }

    private void updateSaveState(float x, float y) {
        if(isAtEdge(x, y)) {
            this.view.setSaveEnabled(true);
        } else {
            this.view.setSaveEnabled(false);
            this.sideChanged = false;
        }
    }

    private boolean isAtEdge(float x, float y) {
        return x == 0 || x == this.imageWidth
                || y == 0 || y == this.imageHeight;
    }

    private void showEdgeBorders(float x, float y) {
        if(x == 0)
            this.view.setBorderVisible(BorderSide.EAST, true);
        if(x == this.imageWidth)
            this.view.setBorderVisible(BorderSide.WEST, true);
        if(y == 0)
            this.view.setBorderVisible(BorderSide.NORTH, true);
        if(y == this.imageHeight)
            this.view.setBorderVisible(BorderSide.SOUTH, true);
    }

    private void hideInnerBorders(float x, float y) {
        // A border is hidden only beyond 10 pixels from its edge and shown only at the exact edge,
        // so within that band a shown border stays on.
        if(x > 10) {
            this.view.setBorderVisible(BorderSide.EAST, false);
        }
        if(x < imageWidth - 10) {
            this.view.setBorderVisible(BorderSide.WEST, false);
        }
        if(y > 10) {
            this.view.setBorderVisible(BorderSide.NORTH, false);
        }
        if(y < this.imageHeight - 10) {
            this.view.setBorderVisible(BorderSide.SOUTH, false);
        }
    }
}
