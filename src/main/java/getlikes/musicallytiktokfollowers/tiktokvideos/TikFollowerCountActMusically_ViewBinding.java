/*
 * Connects TikFollowerCountActMusically to its layout. The constructor looks up each of the four
 * required views in source, casts it into the matching TextView field, and gives it a debouncing
 * click listener that calls the matching handler. unbind undoes this: it clears the target's
 * fields, removes the listeners and drops every held reference.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TikFollowerCountActMusically_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields; it is set to null during unbind.
     */
    private TikFollowerCountActMusically target;

    /**
     * Each view is kept so unbind can remove the listener set on it.
     */
    private View textview4View;
    private View textview3View;
    private View textview2View;
    private View textview1View;

    @UiThread
    public TikFollowerCountActMusically_ViewBinding(final TikFollowerCountActMusically target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from source, so a
        // layout without one of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.textview4, "field 'textview4' and method 'onGetLikesButtonPressed4'");
        target.textview4 = Utils.castView(view, R.id.textview4, "field 'textview4'", TextView.class);
        textview4View = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, which keeps a quick double tap from starting the flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetLikesButtonPressed4();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview3, "field 'textview3' and method 'onGetLikesButtonPressed3'");
        target.textview3 = Utils.castView(view, R.id.textview3, "field 'textview3'", TextView.class);
        textview3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetLikesButtonPressed3();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview2, "field 'textview2' and method 'onGetLikesButtonPressed2'");
        target.textview2 = Utils.castView(view, R.id.textview2, "field 'textview2'", TextView.class);
        textview2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetLikesButtonPressed2();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview1, "field 'textview1' and method 'onGetLikesButtonPressed'");
        target.textview1 = Utils.castView(view, R.id.textview1, "field 'textview1'", TextView.class);
        textview1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetLikesButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        TikFollowerCountActMusically target = this.target;
        this.target = null;
        target.textview4 = null;
        target.textview3 = null;
        target.textview2 = null;
        target.textview1 = null;
        // Removing each listener also removes the view's reference to the anonymous listener, and
        // through it to the activity.
        textview4View.setOnClickListener(null);
        textview4View = null;
        textview3View.setOnClickListener(null);
        textview3View = null;
        textview2View.setOnClickListener(null);
        textview2View = null;
        textview1View.setOnClickListener(null);
        textview1View = null;
    }
}
