/*
 * Binds the editable waypoint rows of a route search, keeping each row's EditText, its model and a
 * SearchListener in step. Each bind removes the TextWatcher stored in the view's tag, syncs the
 * text to the model, then attaches a new watcher for the current position and stores it in the
 * tag. This way a recycled view never keeps reporting an earlier position. Typing writes the text
 * back into the model and reports it through onTextChanged2 while notifyEnabled is true. A delete
 * turns notifications off, and focusing a field turns them on again.
 */
package adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchModel;
import com.zalderix.logistics_driver.utils.KeyboardUtils;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

public class SearchAdapter extends ItemListAdapter<MapSearchModel> {

    private static final String TAG = "l";

    private SearchListener listener;
    /**
     * One flag shared by all rows. When false, afterTextChanged neither calls the listener nor
     * updates the model.
     */
    private boolean notifyEnabled = true;
    /**
     * When false, binding a model marked as focused does not bring up the keyboard.
     */
    private boolean autoFocus = true;

    public SearchAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * The watcher captures the position at creation. convert creates a new one on every bind, so
     * the captured index matches the row's current position.
     */
    private TextWatcher createTextWatcher(int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, position + "onTextChanged -> " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, position + "afterTextChanged -> " + s.toString());

                // The listener is called before the model is updated, so it sees the previous
                // model state. Text equal to the fixed marker string keeps the coordinates. Any
                // other text zeroes them, so a typed name no longer carries an earlier location.
                if (listener != null && notifyEnabled) {
                    listener.onTextChanged2(s.toString(), position);
                    if ("我的位置".equals(s.toString())) {
                        getItems().get(position).setLocationName("我的位置");
                    } else {
                        getItems().get(position).setLocationName(s.toString());
                        getItems().get(position).setLongitude(0);
                        getItems().get(position).setLatitude(0);
                    }
                }
            }
        };
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setNotifyEnabled(boolean notify) {
        this.notifyEnabled = notify;
    }

    @Override
    protected void convert(ItemViewHolder holder, MapSearchModel model, int position, int viewType) {
        EditText editText = holder.getView(R.id.et_input, EditText.class);
        // The old watcher is removed before setText, so this programmatic change neither updates
        // models nor calls the listener. getLocationName must be non-null here because its length
        // is used to put the cursor at the end.
        if (editText.getTag(R.id.tag_text_watcher) != null && editText.getTag(R.id.tag_text_watcher) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.tag_text_watcher));
            editText.setText(model.getLocationName());
            editText.setSelection(model.getLocationName().length());
        }
        // Sets the text only when it differs. No watcher is attached at this point, so the change
        // triggers no callbacks.
        if (!editText.getText().toString().equals(model.getLocationName())) {
            editText.setText(model.getLocationName());
        }
        TextWatcher textWatcher;
        // Gaining focus re-enables notifications that a delete turned off, then reports the field
        // and its position.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null && hasFocus) {
                Log.d(TAG, "hasFocus -> " + position);
                notifyEnabled = true;
                listener.onFocusChanged(editText, position);
            }
        });
        textWatcher = createTextWatcher(position);
        editText.setTag(R.id.tag_text_watcher, textWatcher);
        editText.addTextChangedListener(textWatcher);

        // post runs the keyboard call later on the UI thread rather than during binding.
        if (model.isFocus() && autoFocus) {
            editText.post(() -> {
                Log.d(TAG, "获取焦点 -->" + position);
                KeyboardUtils.showKeyboard(editText);
            });
        }

        ImageView icon = holder.getView(R.id.iv_icon, ImageView.class);
        // Types 1, 2 and 3 each pick their own icon and hint. Any other value leaves the view's
        // previous icon and hint, which on a recycled view may come from another row.
        switch (model.getType()) {
            case 2:
                icon.setImageResource(R.drawable.mp_node_location);
                editText.setHint(R.string.mp_via_hint);
                break;
            case 1:
                icon.setImageResource(R.drawable.mp_node_start);
                editText.setHint(R.string.mp_from_hint);
                break;
            case 3:
                icon.setImageResource(R.drawable.mp_node_to);
                editText.setHint(R.string.mp_to_hint);
                break;
            default:
                break;
        }

        ImageView delete = holder.getView(R.id.iv_delete, ImageView.class);
        // Notifications are turned off and this row's watcher is removed before the delete is
        // reported. Text changes after a delete are therefore not reported until some field gains
        // focus again.
        delete.setOnClickListener(v -> {
            if (listener != null) {
                notifyEnabled = false;
                editText.removeTextChangedListener(textWatcher);
                listener.onDeleteClick(position);
            }
        });
        if (model.isShowDelete()) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mp_include_search_item;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public interface SearchListener {
        void onTextChanged2(String s, int position);
        void onDeleteClick(int position);
        void onFocusChanged(EditText editText, int position);
    }
}
