/*
 * Contract for gateway presenters: a Mosby MvpPresenter that takes a PayUser and ensures a login
 * session exists.
 */
package com.ixdenix.sdk.wallet.customer.gatewaybasepresenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;

public interface GatewayBaseContract {
    public interface GateWayBasePresenter<V extends MvpView> extends MvpPresenter<V> {

        void ensureLoggedIn(PayUser user);
    }
}
