/*
 * Concrete binding for a terms screen with an app bar, toolbar, back button, title and WebView,
 * built on WebViewBindingBase. It binds no data: setVariable accepts only id 36 and passes it to
 * setTermsViewModel, which keeps nothing, and executeBindings only clears the dirty flags, so
 * binding passes never change the views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.ui.common.terms.TermsViewModel;

public class TermsBindingImpl extends WebViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 1 to 5 in the array built by mapBindings; slot 0 is the
        // tagged root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    private final LinearLayout mRootLayout;



    private long mDirtyFlags = -1;

    public TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root plus the five id-mapped views, matching the casts in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (AppBarLayout) objects[1], (ImageButton) objects[3], (Toolbar) objects[2], (TextView) objects[4], (WebView) objects[5]);
        mRootLayout = (LinearLayout) objects[0];
        mRootLayout.setTag(null);


        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do; it only makes hasPendingBindings report work until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableTaken = false;
        if (36 == variableId) {
            variableTaken = true;
            // The cast throws ClassCastException if another type is passed under id 36; null
            // passes the cast.
            setTermsViewModel((TermsViewModel) variable);
        }
        return variableTaken;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void setTermsViewModel(TermsViewModel termsViewModel) {


    }
}
