/*
 * Lists the nearby ATM booths handed over through the launching intent, and its at-booth button
 * moves on to the ATM withdrawal screen with the same withdraw method. Callers build the intent
 * with createIntent, whose extra keys must match those read back in readIntentExtras. onCreate
 * sets up layout, toolbar, views, extras and then the list, in that order. onResume closes the
 * screen once the token store reports a token refresh.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatmlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.view.AtmWithdrawActivity;

import java.util.ArrayList;

public class NearbyAtmListActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView atmRecyclerView;
    private ArrayList atmBoothList;
    private TextView withdrawButton;

    private WithdrawMethod withdrawMethod;

    private void readIntentExtras() {
        Intent intent = getIntent();
        withdrawMethod = (WithdrawMethod) intent.getSerializableExtra("methodModel");
        // If the extra is absent, getParcelableArrayListExtra returns null, and the adapter then
        // reports zero rows.
        atmBoothList = intent.getParcelableArrayListExtra("atmBoothList");
    }

    public static Intent createIntent(Activity activity, WithdrawMethod withdrawMethod,
                                      ArrayList atmBoothList) {
        Intent intent = new Intent(activity, NearbyAtmListActivity.class);
        intent.putExtra("methodModel", withdrawMethod);
        intent.putExtra("atmBoothList", atmBoothList);
        return intent;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        atmRecyclerView.setLayoutManager(layoutManager);
        atmRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        NearbyAtmBoothAdapter atmBoothAdapter = new NearbyAtmBoothAdapter(atmBoothList);
        atmRecyclerView.setAdapter(atmBoothAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.nearby_atm_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the toolbar's up arrow just finishes this activity.
        toolbar.setNavigationOnClickListener(this::onNavigateUp);
    }

    private void bindViews() {
        atmRecyclerView = (RecyclerView) findViewById(R.id.rv_nearby_atm);
        withdrawButton = (TextView) findViewById(R.id.tv_at_booth);

        atmBoothList = new ArrayList<>();

        withdrawButton.setOnClickListener(this);
    }

    private void onNavigateUp(View view) {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        if (view == withdrawButton) {
            IxdenixPayTracker.trackImAtBoothClicked();
            // The withdraw method read from the intent is forwarded unchanged to the withdrawal
            // screen.
            startActivity(AtmWithdrawActivity.createIntent(this, withdrawMethod));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_atm_list);
        setupToolbar();
        bindViews();
        // Extras are read after bindViews, which sets the list to an empty placeholder, and before
        // setupRecyclerView, so the adapter receives the intent's list.
        readIntentExtras();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the withdrawal screen, so a refreshed
        // token closes this list whenever the user comes back to it.
        if (TokenStore.getInstance().isTokenRefreshed()) finish();
    }
}
