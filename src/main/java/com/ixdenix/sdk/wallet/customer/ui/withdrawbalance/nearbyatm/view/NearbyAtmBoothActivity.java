/*
 * Shows a map of ATM booths near the user for a withdraw method passed in the start intent.
 * onCreate reads the method, sets up views, dialog and click listeners, then adds the map fragment
 * 100 ms later. When the map is ready, a position comes from the fused last location or from
 * TokenStore's location request. The screen then centres the camera there and asks the presenter
 * for booths. A result fills atmBooths, adds markers and fits the camera around the user and the
 * booths. The two buttons open the booth list or the withdraw screen, and any API error is shown
 * before the screen closes.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBootDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.view.AtmWithdrawActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.NearByAtmBoothContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.presenter.NearbyAtmBoothPresenterImpl;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatmlist.NearbyAtmListActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;
import com.ixdenix.sdk.wallet.customer.util.WalletLocationUtils;

import java.util.ArrayList;

public class NearbyAtmBoothActivity extends WalletBaseActivity<NearByAtmBoothContract.NearByAtmBoothView, NearByAtmBoothContract.NearByAtmBoothPresenter> implements NearByAtmBoothContract.NearByAtmBoothView, OnMapReadyCallback, View.OnClickListener {
    /**
     * Read from the "methodModel" extra before initViews, which calls getName on it, so the extra
     * must be present.
     */
    private WithdrawMethod method;
    private ProgressDialog progressDialog5;
    private LinearLayout container;
    private TextView methodNameView;
    private TextView atmListButton;
    private TextView withdrawButton;
    private GoogleMap map;
    /**
     * Latest booth list, empty until the first result. It is cleared and refilled on each result
     * and handed to the list screen.
     */
    private ArrayList<WithdrawAtmBootDataResponse> atmBooths;
    /**
     * Current position, 0,0 until a location arrives. Both the zoom-16 centring and the bounds in
     * showAtmBooths use it.
     */
    private double latitude;
    private double longitude;


    private void moveCameraToBounds(LatLngBounds.Builder builder) {
        LatLngBounds bounds = builder.build();
        // The 100 is padding in pixels kept between the fitted bounds and the map's edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    private void loadMethodFromIntent() {
        // The cast relies on the extra having been stored as a WithdrawMethod, as getStartIntent
        // does under the same key.
        method = (WithdrawMethod) getIntent().getSerializableExtra("methodModel");
    }

    private void requestLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // getLastLocation can succeed with a null location when no fix is cached.
        // onLocationReceived then does nothing, and no booths are requested.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, this::onLocationReceived);
    }

    public static Intent getStartIntent(Activity activity, WithdrawMethod method) {
        Intent intent = new Intent(activity, NearbyAtmBoothActivity.class);
        intent.putExtra("methodModel", method);
        return intent;
    }

    private void setClickListeners() {
        atmListButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
    }

    private void showMapFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SupportMapFragment mapFragment = new SupportMapFragment();
            fragmentManager.beginTransaction().replace(R.id.fl_map_container, mapFragment).commit();
            // The map is delivered asynchronously to onMapReady, and the map field stays null
            // until then.
            mapFragment.getMapAsync(this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    private void initProgressDialog() {
        progressDialog5 = new ProgressDialog(this);
        progressDialog5.setMessage(getString(R.string.progress_dialog_message));
        // Neither back nor an outside touch cancels it, so it only goes away through hideProgress.
        progressDialog5.setCancelable(false);
        progressDialog5.setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        container = findViewById(R.id.ll_atm_actions);
        methodNameView = findViewById(R.id.tv_nearby_atm_title);
        atmListButton = findViewById(R.id.tv_show_atm_list);
        withdrawButton = findViewById(R.id.tv_withdraw_next);
        // Created here so the list button can pass it, still empty, before any result arrives.
        atmBooths = new ArrayList<>();
        methodNameView.setText(getString(R.string.nearby_atm_method_title, method.getName()));
    }

    private void onLocationReceived(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            updateMapAndFetchAtms();
        }
    }

    /**
     * Callback from TokenStore's location request. Unlike onLocationReceived, it has no null case
     * and always updates the map and fetches.
     */
    private void onLocationUpdated(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        updateMapAndFetchAtms();
    }

    private void updateMapAndFetchAtms() {
        LatLng currentLatLng = new LatLng(latitude, longitude);
        // Zoom 16 holds the view tight on the user until booths arrive and showAtmBooths refits
        // the camera around them.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 16);
        map.moveCamera(cameraUpdate);
        // The method's channel, not its display name, goes in as methodName. This needs map to be
        // set, which holds because both location paths start only from onMapReady.
        getPresenter().loadAtmBooths(method.getChannel(), latitude, longitude);
    }

    private void requestLocationUpdates() {
        TokenStore.getInstance().getLocationRequest().request((lat, lon) -> {
            onLocationUpdated(lat, lon);
        });
    }


    // --------------------------- Overriding methods ---------------------------/

    @Override
    public void showProgress() {
        // The isShowing check stops a second show() while the dialog is already visible.
        if (progressDialog5 != null && !progressDialog5.isShowing()) {
            progressDialog5.show();
        }
    }

    @Override
    public void hideProgress() {
        CommonUtil.dismissDialog(progressDialog5);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // 12 dp on every side keeps map content and the fitted bounds away from the edges. dpToPx
        // converts it for this screen's density.
        map.setPadding(ViewUtil.dpToPx(12, this), ViewUtil.dpToPx(12, this), ViewUtil.dpToPx(12, this), ViewUtil.dpToPx(12, this));
        boolean isLocationEnabled = WalletLocationUtils.isLocationEnabled(this);
        // With location enabled, the my-location dot is shown and the last known fix is used.
        // Otherwise a position is asked from the location request held by TokenStore.
        if (isLocationEnabled) {
            map.setMyLocationEnabled(true);
            requestLocation();
        } else {
            requestLocationUpdates();
        }
    }

    @Override
    public NearByAtmBoothContract.NearByAtmBoothPresenter createPresenter() {
        return new NearbyAtmBoothPresenterImpl();
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons need
     * a bitmap descriptor. A drawable without an intrinsic size reports -1, and createBitmap
     * rejects that size.
     */
    public BitmapDescriptor createMarkerIcon(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(this, resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the clicked view is matched by identity.
        if (v == atmListButton) {
            IxdenixPayTracker.trackShowBoothList();
            // Passes the current atmBooths, which is empty if no result has arrived yet.
            startActivity(NearbyAtmListActivity.createIntent(this, method, atmBooths));
        } else if (v == withdrawButton) {
            IxdenixPayTracker.trackNextFromNearbyBooth();
            startActivity(AtmWithdrawActivity.createIntent(this, method));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_atm_booth);
        setupToolbar(getString(R.string.nearby_atm_toolbar_title));
        loadMethodFromIntent();
        initViews();
        initProgressDialog();
        setClickListeners();
        // Handler() binds to the calling thread's looper, the main thread in onCreate, so
        // showMapFragment runs there after a 100 ms delay.
        new Handler().postDelayed(() -> showMapFragment(), 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it isn't left showing on a window that is going away.
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When TokenStore reports a refreshed token, the screen closes on returning to the
        // foreground instead of staying open.
        if (TokenStore.getInstance().isTokenRefreshed()) {
            finish();
        }
    }

    @Override
    public void showError(ApiError apiError) {
        showApiError(apiError);
        // Every error ends this screen right after it is shown, so there is no retry from here.
        finish();
    }

    @Override
    public void showAtmBooths(ArrayList<WithdrawAtmBootDataResponse> booths) {
        // Replaces the list rather than appending, so a later result drops earlier booths. Markers
        // already added to the map are not removed.
        atmBooths.clear();
        atmBooths.addAll(booths);
        container.setVisibility(View.VISIBLE);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng camera = new LatLng(latitude, longitude);
        // The user's point is always included, so build() has at least one point even when no
        // booth has usable coordinates. For example, with booths at (1,1) and (2,2), the bounds
        // span the user position and both booths.
        builder.include(camera);
        for (WithdrawAtmBootDataResponse data : booths) {
            // Only booths with both coordinates nonzero get a marker and count toward the bounds.
            // Zero values are left off the map but stay in atmBooths.
            if (data.getLocation().getLatitude() != 0 && data.getLocation().getLongitude() != 0) {
                LatLng latLng = new LatLng(data.getLocation().getLatitude(), data.getLocation().getLongitude());
                builder.include(latLng);
                map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(createMarkerIcon(R.drawable.ic_atm_marker)));
            }
        }
        // The camera fits every included point with the 100-pixel padding.
        moveCameraToBounds(builder);
    }
}
