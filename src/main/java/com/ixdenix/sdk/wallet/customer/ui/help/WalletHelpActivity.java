/*
 * Help screen with two entries. Support opens the activity class the SDK instance provides, and
 * report issue opens the general-issues screen. The toolbar's up button closes the screen.
 */
package com.ixdenix.sdk.wallet.customer.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.ui.help.generalissues.WalletGeneralIssuesActivity;

public class WalletHelpActivity extends AppCompatActivity implements
    View.OnClickListener {

    TextView supportButton;
    TextView reportIssueButton;
    private boolean resumed;

    public void setupToolbar(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // After setSupportActionBar, getSupportActionBar returns the toolbar's action bar, so
        // these calls act on the toolbar found above.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    
    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view reference with the two bound text views.
        if (v == supportButton) {
            Class<?> locationClass = IxdenixPaySDK.instance.getLocationClass();
            //Analytics
            if(null != locationClass){
                IxdenixPaySDK.logEvent("pay_event_support_click", null);
                startActivity(new Intent(this, locationClass));
            }
        } else if (v == reportIssueButton) {
            //Analytics
            IxdenixPaySDK.logEventInternal("pay_event_general_report_issue_click", null, true);
            startActivity(new Intent(this, WalletGeneralIssuesActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_help);
        setupToolbar(getString(R.string.help));

        //UI binding
        supportButton = findViewById(R.id.support);
        reportIssueButton = findViewById(R.id.report_issue);

        supportButton.setOnClickListener(this);
        reportIssueButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

}
