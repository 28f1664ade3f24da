// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding: the registry serves the runtime only
// as an AAR built for the data-binding Gradle plugin's generated code, not in a form this Maven build uses.
// Only the members that the app's generated binding classes and its Kotlin callers use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * The component and localFieldCount are ignored; the library keeps the component and sets up
     * listeners for observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the bindings now if any are pending. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Marks a rebind pending and runs it on the main thread's next turn. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts to the Choreographer's next frame and skips the rebind while a
        // lifecycle owner is below started; here it is a plain main-looper post.
        UI_HANDLER.post(mRebindRunnable);
    }

    /** Nothing registers property callbacks on a binding here, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Marks the root as bound by this binding, so a later bind of the same view returns it. */
    protected void setRootTag(View view) {
        // The library keeps the binding under its own tag key; here the view's plain tag is
        // overwritten.
        view.setTag(this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, toComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent toComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Finds the bound views of a layout: the root tagged "layout/<name>_0" goes to slot 0, a view tagged
     * "binding_<n>" to slot n, a view whose id viewsWithIds names to that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof ViewDataBinding) {
            return; // bound already by a binding of its own
        }
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            // Only a root tag ending in _0 counts; the library reads any number after the last
            // underscore.
            if (isRoot && s.startsWith("layout/") && s.endsWith("_0")) {
                index = 0;
            } else if (s.startsWith("binding_")) {
                index = Integer.parseInt(s.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The generated classes here include no layouts with bindings of their own. */
    public static class IncludedLayouts {
    }
}
