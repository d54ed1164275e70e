/*
 * Shows PayFeature items as rows with an icon, a title and a description. Enabled features are
 * drawn at full opacity and pass taps to the listener. Disabled ones are dimmed to half opacity
 * and ignore taps.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.PayFeature;

import java.util.List;

public class PayHomeRecyclerViewAdapter extends RecyclerView.Adapter<PayHomeRecyclerViewAdapter.PayViewHolder> {

    /**
     * Raw list; each element is cast to PayFeature when bound.
     */
    private List features;
    private OnHomeFeatureItemClickListener clickListener;

    public PayHomeRecyclerViewAdapter(List features, OnHomeFeatureItemClickListener clickListener) {
        this.features = features;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(PayViewHolder holder, int position) {
        PayFeature payFeature = (PayFeature) features.get(position);
        holder.bind(payFeature);
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_feature,
            parent, false);
        return new PayViewHolder(view);
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void setFeatures(List features) {
        this.features = features;
        notifyDataSetChanged();
    }

    public interface OnHomeFeatureItemClickListener {
        void onFeatureClick(PayFeature payFeature);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class PayViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImage;
        private TextView titleText;
        private TextView subtitleText;

        public PayViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.icon);
            titleText = itemView.findViewById(R.id.title);
            subtitleText = itemView.findViewById(R.id.description);
        }

        public void bind(final PayFeature payFeature) {

            // The value from getSortOrder is used as a drawable resource id, so it must name an
            // existing drawable.
            iconImage.setImageDrawable(itemView.getContext().getResources().
                getDrawable(payFeature.getSortOrder()));
            titleText.setText(payFeature.getTitle());
            subtitleText.setText(payFeature.getDescription());

            // Both branches set the alpha and the click listener, because recycled rows keep
            // whatever the previous item left. Without the null listener, a disabled row could
            // still fire the last feature's click.
            if (payFeature.getEnabled()) {
                itemView.setAlpha(1);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener makes taps on enabled rows do nothing.
                        if (clickListener != null) {
                            clickListener.onFeatureClick(payFeature);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
                itemView.setAlpha(0.5f);
            }

        }
    }

}
