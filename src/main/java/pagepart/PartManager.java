package pagepart;

import android.app.Activity;

import com.zalderix.driver2.business.running.part.BaseGoodDetailPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sections of a goods detail page, attached to the page together and visited in order.
 */
public class PartManager {

    /**
     * Visits one part; the result is ignored.
     */
    public interface PartVisitor {
        Void visit(BaseGoodDetailPart part, int index);
    }

    private final List<BaseGoodDetailPart> parts = new ArrayList<>();

    public void addParts(BaseGoodDetailPart... parts) {
        this.parts.addAll(Arrays.asList(parts));
    }

    public void attach(Activity activity) {
        for (BaseGoodDetailPart part : parts) {
            part.attach(activity);
        }
    }

    public void visit(PartVisitor visitor) {
        for (int i = 0; i < parts.size(); i++) {
            visitor.visit(parts.get(i), i);
        }
    }
}
