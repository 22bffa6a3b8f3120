/*
 * Contract between the coordinates screen and its presenter: View2 lists the commands the
 * presenter issues, and Presenter lists the touch, save and restore events the screen reports.
 */
package com.selbevik.customization.chargie.ui.coordinatesactivity;

import com.selbevik.customization.chargie.ui.BorderSide;

public interface CoordinatesContract {

    interface View2 {

        void rotateImage(float angle);

        void placeImage(float x, float y);

        void setBorderVisible(BorderSide side, boolean visible);

        void setSaveEnabled(boolean enabled);

        void setImageEnabled(boolean enabled);

        void animateImageTo(float x, float y);

        void restartService();

    }

    interface Presenter {

        void restoreState();

        void setImageEnabled(boolean enabled);

        void onTouchMove(float rawX, float rawY);

        /**
         * Receives the finger-to-image offset, which onTouchMove adds to raw coordinates, so it
         * must be called first.
         */
        void onTouchDown(float x, float y);

        /**
         * Called by the save button. It stores the position and the current side's angle.
         */
        void savePosition(float x, float y);

        void restartServiceIfActivated();

    }
}
