package com.ixdenix.driver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void inflateFindsViewsByPinnedIds() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());
        FragmentReportIssueListBinding binding = FragmentReportIssueListBinding.inflate(inflater, null, false);

        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertTrue(binding.issueList instanceof RecyclerView);
        assertEquals(2131363930, binding.issueList.getId());
        assertEquals(binding.issueList, binding.getRoot().findViewById(2131363930));
    }
}
