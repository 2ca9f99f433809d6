/*
 * Base for view holders whose views and resources are looked up by name in the given context.
 */
package app.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sobot.chat.utils.q_2;

public abstract class ResourceViewHolder {

    private View view = null;

    protected Context context = null;

    public ResourceViewHolder(Context context) {
        this.context = context;
        // createView runs inside the base constructor, before any subclass field initialisers run,
        // and must not return null, because setTag is called on its result.
        this.view = createView();
        this.view.setTag(getTag());

    }

    public View getView() {
        return view;
    }

    public abstract View createView();

    public abstract void init();

    public abstract String getTag();

    public abstract void setListener(Listener listener);

    /**
     * Each helper below resolves a resource name within a fixed resource type, such as "id",
     * "integer", "layout" or "drawable".
     */
    protected int getIdResId(String name) {
        return q_2.a(context, "id", name);
    }

    protected int getIntegerValue(String name) {
        // Looks up the integer resource's id by name first and then reads its value, so an unknown
        // name fails at getInteger.
        return context.getResources().getInteger(getIntegerResId(name));
    }

    protected int getIntegerResId(String name) {
        return q_2.a(context, "integer", name);
    }

    protected int getLayoutResId(String name) {
        return q_2.a(context, "layout", name);
    }

    protected String getString(String name) {
        return q_2.i(context, name);
    }

    protected int getDrawableResId(String name) {
        return q_2.a(context, "drawable", name);
    }

    /**
     * Does nothing by default; subclasses override it to use the saved state bundle.
     */
    public void onCreate(Bundle bundle) {

    }

    public interface Listener {

    }
}
