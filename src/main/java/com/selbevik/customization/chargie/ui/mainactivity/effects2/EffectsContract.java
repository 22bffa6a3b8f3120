package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.ui.mainactivity.banner.MainScreenPresentModel;

import java.util.List;

public interface EffectsContract {

    /**
     * Implemented by EffectsFragment; the presenters change the screen only through these calls.
     */
    interface EffectsView {
        void showRewardedAd();

        void loadRewardedAd();

        void refreshEffectAdapter();

        void showUnlockedToast();

        void showSelectedEffect(MainScreenPresentModel model);

        void showEffectGroups(List<EffectGroupPresentModel> effects);

        void setSwitchSelected(boolean activated);

        /**
         * EffectsListPresenter passes the element id of the chosen effect.
         */
        void showLockedEffectDemo(int animationId);

        /**
         * true picks from the unlucky messages, false from the lucky ones.
         */
        void showLuckMessage(boolean unlucky);

        void resetUi();

        /**
         * The fragment forwards both service calls to its host activity, which must implement
         * MainContract.MainView.
         */
        void startChargeService();

        void stopChargeService();

        void openMarketPage();
    }

    interface EffectsPresenter {
        /**
         * Called when the view is created. Shows the main screen model.
         */
        void onStart();

        /**
         * Handles the chosen effect: a locked one shows its demo, any other starts the action.
         *
         * @param effect the chosen effect
         */
        void onEffectChosen(EffectPresentModel effect);

        /**
         * Sets current ad load completed status.
         *
         * @param enabled flag, whether ad load is complete
         */
        void setEnabled(boolean enabled);

        void onStop();

        /**
         * Called when banner item is clicked.
         */
        void onProClicked();

        void toggleSwitch();

        void updateSwitchState();

        void loadGroups();

        void onStartClicked();

        void unlockEffect();
    }
}
