/*
 * Bottom-sheet dialog fragment listing items in a vertical RecyclerView through ListAdapter. When
 * a row is tapped, the dialog passes the view and position to itemClickListener, if one is set,
 * and then dismisses itself. It shows itself with a state-loss-tolerant commit.
 */
package com.ixdenix.lib.uikit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdenix.lib.uikit.R;
import com.ixdenix.lib.uikit.utils.ListItemClickListener;
import com.ixdenix.lib.uikit.utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class ListDialog extends AppCompatDialogFragment {

    ListItemClickListener itemClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.a);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.c, container, false);
    }

    ListAdapter adapter;
    TextView titleView;
    RecyclerView recyclerView;
    /**
     * The list is passed to the adapter by reference in onViewCreated, so items added before the
     * view exists are shown; every element must be a Title.
     */
    ArrayList items = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.E);
        recyclerView = view.findViewById(R.id.t);

        adapter = new ListAdapter(items);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // RecyclerItemClickListener turns touches on the list into item callbacks with the adapter
        // position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (itemClickListener != null) itemClickListener.onItemClick(view, position);

                // The dialog closes after every tap, whether or not a listener is set.
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
