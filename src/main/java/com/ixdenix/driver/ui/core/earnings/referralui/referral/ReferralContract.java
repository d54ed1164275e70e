/*
 * Declares the referral screen's MVP pair: a presenter with one load method per data set plus a
 * code submission, and a view with show methods for the results and one method for messages.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral;

import com.ixdenix.driver.domain.entity.oldentity.ReferrelRoot;
import com.ixdenix.driver.ui.base.MvpPresenter;
import com.ixdenix.driver.ui.base.MvpView;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningRoot;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnProgressRoot;

public interface ReferralContract {

    interface ReferralView extends MvpView {

        void showReferralInfo(ReferrelRoot response);

        void showOwnProgress(OwnProgressRoot response);

        void showActiveCampaign(ActiveCampaignRoot response);

        void showReferredList(MyReferredListRoot response);

        void showOwnEarning(OwnEarningRoot response);

        /**
         * Single feedback channel; it takes the error and the message as two separate strings.
         */
        void showMessage(String error, String message);


    }

    interface ReferralPresenter extends MvpPresenter<ReferralView> {

        void loadReferralInfo();

        void loadReferralSummary();

        void loadActiveCampaign();

        void loadReferredList();

        void loadOwnEarning();

        /**
         * Sends the code and the name together; it returns nothing, so any outcome can reach the
         * screen only through the view's callbacks.
         */
        void submitReferralCode(String referralCode, String name);


    }
}
