/*
 * Loads the user's transaction history one page at a time and drives TransactionListView.
 * loadTransactions sends an asynchronous getTransactions call with the bearer token, a page size
 * of 20 and the current page. On a response it hides either the full-screen or the footer
 * progress, flags the rows that start a new date and hands the page to the view, or it reports an
 * error. The shared loading and hasMore flags are exposed through isLoading and isHasMore.
 * loadNextPage advances the page, refresh restarts from page 1, and retry reissues the current
 * page.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactionlist;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.TransactionListResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TransactionListPresenter extends MvpBasePresenter<TransactionListView> {

  private boolean loading;
  /**
   * One-based page number sent with the request. It is raised by loadNextPage and reset by
   * refresh.
   */
  private int page = 1;
  private final int pageSize = 20;
  /**
   * Cleared when a page comes back short or any request fails, and set again only by refresh.
   */
  private boolean hasMore = true;
  /**
   * Date of the most recent header row, carried between iterations of markHeaders.
   */
  private Date lastDate;

  private Transaction.Type filterType;
  private String userId;
  private double minAmount;
  private double maxAmount;

  private PayApiService apiService;

  public TransactionListPresenter() {
    apiService = PayApiServiceFactory.getPayApiService();
    userId = TokenStore.getInstance().getUserId();
  }

  /**
   * The page is incremented before the request is sent, so the callback sees the new number, such
   * as 2, and treats the result as a later page. A view must be attached, because getView is used
   * directly.
   */
  public void loadNextPage() {
    page++;
    getView().showFooterProgress();
    loadTransactions();
  }

  public void loadTransactions() {
    loading = true;
    // The page is captured now so that the callback handles the page this request asked for, even
    // if page changes before the response arrives.
    final int requestPage = this.page;
    apiService.getTransactions(
        TokenStore.getInstance().getBearerToken(),
        pageSize,
        this.page).enqueue(new Callback<TransactionListResponse>() {
      @Override
      public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
        // If the view has detached by the time the call returns, the result is dropped.
        if (isViewAttached()) {
          loading = false;
          // Page 1 uses the full-screen progress; every later page uses the footer progress.
          if (requestPage > 1) getView().hideFooterProgress(); else getView().hideProgress();

          if (response.isSuccessful() && response.body() != null) {
            ArrayList transactions = markHeaders(response.body().getTransactions());
            getView().showTransactions(transactions, requestPage);

            // A short page, for example 7 items against a pageSize of 20, marks the end of the
            // list. A full page of 20 leaves hasMore true, so one more page may be requested.
            if (transactions.size() < pageSize) { // no more page available to load
              hasMore = false;
            }

          } else {
            // The error body is parsed only for later pages. A first-page error shows the generic
            // error state.
            if (requestPage > 1) {
              getView().showPageError(PayApiServiceFactory.parseApiError(response.errorBody()), requestPage);
            } else {
              getView().showError();
            }

            // Any unsuccessful response stops further paging until refresh.
            hasMore = false;
          }
        }
      }


      @Override
      public void onFailure(Call<TransactionListResponse> call, Throwable t) {
        if (isViewAttached()) {
          loading = false;
          hasMore = false;

          if (requestPage > 1) {
            getView().hideFooterProgress();

            // Each exception type maps to its own ApiError, and anything unrecognised becomes
            // UnknownError, so the footer can show a cause for that page.
            if (t instanceof ConnectException) {
              getView().showPageError(new NetworkError(), requestPage);

            } else if (t instanceof SocketTimeoutException) {
              getView().showPageError(new TimeOutError(), requestPage);

            } else if (t instanceof UnauthorizedException) {
              getView().showPageError(new UnAuthorizedError(), requestPage);

            } else {
              getView().showPageError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError(), requestPage);

            }

          } else {
            getView().hideProgress();

            // On the first page every cause leads to the same generic showError call.
            if (t instanceof ConnectException) {
              getView().showError();

            } else if (t instanceof SocketTimeoutException) {
              getView().showError();

            } else if (t instanceof UnauthorizedException) {
              getView().showError();

            } else {
              getView().showError();
            }
          }
        }
      }
    });
  }

  // Flags the first transaction of each date so that a date header is shown for it
  private ArrayList markHeaders(ArrayList<Transaction> transactions) {
    // The first item of each page is always flagged, even when it falls on the same day as the
    // last item of the previous page. Traced with dates D1, D1, D2, the flags come out true,
    // false, true. The list's items are changed in place and the same list is returned.
    for (int i = 0; i < transactions.size(); i++) {
      if (i == 0) {
        lastDate = TextUtil.parseIsoDate(transactions.get(i).getCreatedAt());
        transactions.get(i).setChecked(true);
      } else {
        if (TextUtil.isSameDate(lastDate, TextUtil.parseIsoDate(transactions.get(i).getCreatedAt()))) {
          transactions.get(i).setChecked(false);
        } else {
          lastDate = TextUtil.parseIsoDate(transactions.get(i).getCreatedAt());
          transactions.get(i).setChecked(true);
        }
      }
    }

    return transactions;
  }

  /**
   * Clears paging and the filter fields, then loads page 1. It does not call showProgress itself.
   */
  public void refresh() {
    page = 1;
    hasMore = true;

    filterType = null;
    minAmount = 0;
    maxAmount = 0;

    loadTransactions();
  }

  /**
   * Shows the full-screen progress and re-requests the page number that is current now, which
   * after a failed loadNextPage is the page that failed.
   */
  public void retry() {
    getView().showProgress();
    loadTransactions();
  }

  public boolean isLoading() {
    return loading;
  }

  public boolean isHasMore() {
    return hasMore;
  }
}
