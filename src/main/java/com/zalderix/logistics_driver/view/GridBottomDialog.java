/*
 * Shows a bottom dialog whose grid lists the given items by name, in single or multiple choice
 * mode, with cancel and confirm buttons. The constructor only stores the title, column count,
 * choice flag and item list. onCreate inflates the layout, binds the views and then calls
 * setupViews, which fills the grid and pre-checks each item flagged as selected. Both buttons go
 * through onClick, which forwards to the inherited listener.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.logistics_driver.R;

import java.util.List;

import aspect.SingleClick;
import com.zalderix.logistics_driver.view.BaseDialog2.DismissListener;

/**
 * Bottom dialog listing items in a grid with single or multiple choice. onCreate reads the title,
 * columns, items and singleChoice given to the constructor through setupViews.
 */
public class GridBottomDialog extends BottomDialog {

    @BindView(R.id.gv_content)
    GridView gvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private BaseAdapter adapter;
    private int columns;
    private List<Item> items;
    private String title;
    private boolean singleChoice;

    public GridBottomDialog(Context context, String title, int columns, boolean singleChoice, List<Item> items) {
        super(context);
        this.title = title;
        this.columns = columns;
        this.singleChoice = singleChoice;
        this.items = items;
    }

    private BaseAdapter createAdapter() {
        return new BaseAdapter() {

            private LayoutInflater inflater = getLayoutInflater();

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Item getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = null;
                // A recycled view is cast straight to TextView. Recycling therefore works only if
                // the view returned for a fresh cell is itself the TextView found under text1.
                if (convertView == null) {
                    view = (TextView) inflater.inflate(R.layout.grid_item, parent, false).findViewById(R.id.text1);
                } else {
                    view = (TextView) convertView;
                }
                GridBottomDialog.Item item = getItem(position);
                view.setText(item.name);
                // Each cell carries the item's code as its tag, so the cell view alone identifies
                // its item.
                view.setTag(item.code);
                return view;
            }
        };
    }

    private void setupViews() {
        tvTitle.setText(title);
        gvContent.setNumColumns(columns);
        adapter = createAdapter();
        gvContent.setAdapter(adapter);
        // The choice mode is set before the loop below because setItemChecked has no effect while
        // the choice mode is none.
        gvContent.setChoiceMode(singleChoice ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);

        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).selected) {
                gvContent.setItemChecked(i, true);
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    @SingleClick
    public void onClick(View v) {
        // If the caller set no listener, a DismissListener wrapping this dialog is created on the
        // first click and kept in the field.
        if (listener == null) {
            listener = new DismissListener(this);
        }
        switch (v.getId()) {
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_ok:
                listener.onConfirm();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_grid, null);
        setContentView(content);
        // Binding has to follow setContentView and come before setupViews, which reads tvTitle and
        // gvContent.
        ButterKnife.bind(this, content);

        setupViews();
    }
}
