/*
 * Renders transactions, each flagged by the presenter when it starts a new date, together with
 * Transaction.EMPTY entries that appear as a progress row. getItemViewType chooses a code from
 * direction and the header flag: 0 for progress, 1 or 11 for outgoing with or without a header, 2
 * or 22 for incoming with or without a header. onCreateViewHolder inflates the layout that matches
 * the code, and bind fills the type label, amount, time and optional date header. Row clicks are
 * delivered to the hosting Context, which has to implement TransactionListClickListener.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactionlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.other.BaseRecyclerViewAdapter;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.ArrayList;

public class TransactionRecyclerViewAdapter extends BaseRecyclerViewAdapter<Transaction,
    RecyclerView.ViewHolder> {

  /**
   * The list reference handed to the constructor, which is also passed to the base class. The item
   * count and every position lookup read from it.
   */
  private ArrayList items;
  private Context context;
  private TransactionListClickListener clickListener;

  public TransactionRecyclerViewAdapter(Context context, ArrayList items) {
    super(items);
    this.context = context;
    // The cast throws ClassCastException if the Context does not implement
    // TransactionListClickListener.
    this.clickListener = (TransactionListClickListener) context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The EMPTY sentinel is checked first and turned into the progress row, before any Transaction
    // field is read.
    if (items.get(position).equals(Transaction.EMPTY)) {
      return 0;
    }

    // DISBURSE, TOP_UP and LIFTING are drawn as incoming rows.
    if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.DISBURSE ||
        ((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.TOP_UP ||
        ((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.LIFTING) {

      if (((Transaction) items.get(position)).isChecked()) {
        return 2;

      } else {
        return 22;

      }

    } else if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.TRANSFER) {
      // A transfer is outgoing when the source user's id equals the current user id.
      if (((Transaction) items.get(position)).getSourceUser().getId().contentEquals(TokenStore.getInstance().getUserId())) {
        // An outgoing transfer gets code 1 when it starts a new date and 11 otherwise.
        if (((Transaction) items.get(position)).isChecked()) {
          return 1;
        } else {
          return 11;
        }
      } else {
        // A transfer from another user is drawn as incoming, with code 2 or 22.
        if (((Transaction) items.get(position)).isChecked()) {
          return 2;
        } else {
          return 22;
        }
      }

    } else {
      // Every other type, PAYMENT included, is drawn as outgoing.
      if (((Transaction) items.get(position)).isChecked()) {
        return 1;

      } else {
        return 11;
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // ProgressViewHolder has nothing to bind.
    if (holder instanceof TransactionViewHolder) {
      ((TransactionViewHolder) holder).bind(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The final else branch inflates the incoming layout for code 22 and for any code not matched
    // above it.
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemTransactionProgress, parent, false);
      return new ProgressViewHolder(view);
    } else {
      View view;

      if (viewType == 1) { // outgoing tx, with date header
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemTransactionOutgoingHeader, parent, false);

      } else if (viewType == 11) { // outgoing tx
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemTransactionOutgoing, parent, false);

      } else if (viewType == 2) { // incoming tx, with date header
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemTransactionIncomingHeader, parent, false);

      } else { // incoming tx
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemTransactionIncoming, parent, false);

      }

      return new TransactionViewHolder(view);
    }
  }

  /**
   * Implemented by the hosting Context, which the constructor casts to this type.
   */
  public interface TransactionListClickListener {
    void onTransactionClick(Transaction transaction);
  }

  public class TransactionViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public TextView typeText;
    public TextView dateText;
    public TextView amountText;

    public TransactionViewHolder(View view) {
      super(view);

      container = view.findViewById(R.id.llTransaction);

      typeText = view.findViewById(R.id.tvTransactionTitle);
      dateText = view.findViewById(R.id.tvTransactionDate);
      amountText = view.findViewById(R.id.tvAmount);
    }

    public void bind(final int position) {
      // The transaction is captured as final so the click listener reports this row's item.
      final Transaction transaction = (Transaction) items.get(position);

      // tvDateHeader is looked up only for flagged rows, and getItemViewType has already routed
      // those to a header layout.
      if (((Transaction) items.get(position)).isChecked()) {
        ((TextView) container.findViewById(R.id.tvDateHeader)).setText(TextUtil.formatIsoDate(transaction.getCreatedAt()));
      }

      // Uses the same type-to-label mapping as the detail screen. A type with no branch keeps
      // whatever text the view already has.
      if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.TOP_UP ||
          ((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.LIFTING) {

        typeText.setText(context.getString(R.string.transactionTypeTopUp));

      } else if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.DISBURSE) {

        typeText.setText(context.getString(R.string.transactionTypeDisburse));

      } else if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.PAYMENT) {

        typeText.setText(context.getString(R.string.transactionTypePayment));

      } else if (((Transaction) items.get(position)).getTypeEnum() == Transaction.Type.TRANSFER) {

        if (((Transaction) items.get(position)).getSourceUser().getId().contentEquals(TokenStore.getInstance().getUserId())) {
          typeText.setText(context.getString(R.string.transactionTypeTransferSent));

        } else {
          typeText.setText(context.getString(R.string.transactionTypeTransferReceived));

        }
      }

      // The stored amount is in hundredths, so 5000 becomes 50.0 before formatting and is then
      // prefixed with the taka sign.
      amountText.setText("৳" + TextUtil.formatAmount(transaction.getAmount() / 100.0));
      dateText.setText(TextUtil.formatIsoDateTime(transaction.getCreatedAt()));

      // The listener is replaced on every bind, so a recycled holder reports the transaction it is
      // showing at that moment.
      container.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clickListener.onTransactionClick(transaction);
        }
      });
    }
  }

  public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View view) {
      super(view);
    }
  }
}
