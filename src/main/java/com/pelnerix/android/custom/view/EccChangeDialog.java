/*
 * Shows a non-cancelable dialog listing string options in a height-limited RecyclerView and
 * reports the chosen one to an EccChange listener. setData builds the adapter and records taps as
 * the selected position; the change button then passes that position plus one and closes. setData
 * and setEccChange must both be called before the change button is tapped, because its handler
 * reads adapter and eccChange directly.
 */
package com.pelnerix.android.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.EccChangeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EccChangeDialog extends Dialog {

    EccChange eccChange;
    EccChangeAdapter adapter;

    public EccChangeDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void init() {
        setContentView(R.layout.dialog_ecc_change);
        setCancelable(false);
        findViewById(R.id.tv_change).setOnClickListener(v -> {
            // The reported position is one-based: picking the first row, position 0, passes 1.
            eccChange.change(adapter.getPos() + 1);
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Each call creates a fresh adapter, so any earlier selection is discarded.
     */
    public void setData(List<String> data) {
        MaxHeightRecyclerView recyclerView = findViewById(R.id.rv_ecc_change);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new EccChangeAdapter(R.layout.item_ecc_change, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            adapter.setPos(position);
        });
        adapter.setNewData(data);
    }

    public void setTitle(String txt) {
        TextView textView = findViewById(R.id.txt2);
        textView.setText(txt);
    }

    public void setEccChange(EccChange eccChange) {
        this.eccChange = eccChange;
    }

    public interface EccChange {
        void change(int pos);
    }
}
