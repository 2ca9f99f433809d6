/*
 * Shows a titled bottom dialog whose list lets the user tick one or several entries taken from a
 * list of Item objects. The constructor only stores the title, the mode and the list. onCreate
 * inflates the layout, binds the views, then calls setupViews to attach an adapter that shows each
 * Item's name and to pre-check the entries marked selected. After that the ListView's choice mode
 * tracks which positions are checked, and both buttons go through onClick to the inherited
 * listener.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import aspect.SingleClick;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.BaseDialog2.DismissListener;

import java.util.List;

public class ListCheckBottomDialog extends BottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_content)
    ListView gvContent;
    private String title;
    /**
     * 是否单选
     */
    private boolean singleChoice;
    /**
     * Held by reference, not copied, and read on every getCount and getView call, so it must not
     * be null and later changes to the list show up in the rows.
     */
    private List<Item> items;
    private BaseAdapter adapter;

    public ListCheckBottomDialog(Context context, String title, boolean singleChoice, List<Item> items) {
        super(context);
        this.title = title;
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
                // Positions double as ids, so an id only means something until the list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused unchanged and only a missing row is inflated; the view
                // found here must be a TextView for the cast below to succeed.
                if (convertView == null) {
                    // the list item is the text view itself
                    convertView = inflater.inflate(R.layout.lst_item_check, parent, false).findViewById(R.id.tv);
                }
                TextView tv = (TextView) convertView;

                Item item = getItem(position);
                tv.setText(item.name);
                // The item's code is stored as the row's tag, so code that holds the row view can
                // get the code back without the list.
                tv.setTag(item.code);
                return convertView;
            }
        };
    }

    private void setupViews() {
        tvTitle.setText(title);

        adapter = createAdapter();
        gvContent.setAdapter(adapter);
        // The mode is set before the loop because setItemChecked follows the current choice mode;
        // in single mode, if several items are marked selected, only the last one stays checked.
        gvContent.setChoiceMode(singleChoice ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).selected) {
                gvContent.setItemChecked(i, true);
            }
        }
    }

    @SingleClick
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // A DismissListener for this dialog is created on first click when no listener was set,
        // so both buttons always have a handler.
        if (listener == null) {
            listener = new DismissListener(this);
        }
        // Any id other than the two buttons falls through with no action.
        switch (view.getId()) {
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_confirm:
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dlg_bottom_spinner, null);
        setContentView(view);
        // Binding must come before setupViews, which uses tvTitle and gvContent.
        ButterKnife.bind(this, view);

        setupViews();
    }
}
